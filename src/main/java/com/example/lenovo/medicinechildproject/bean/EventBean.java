/*
 * Carries one message string, fixed at construction since there is no setter.
 */
package com.example.lenovo.medicinechildproject.bean;

public class EventBean {

    private String message;

    public EventBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
