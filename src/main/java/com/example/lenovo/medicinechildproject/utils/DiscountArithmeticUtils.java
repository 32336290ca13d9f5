package com.example.lenovo.medicinechildproject.utils;

import com.example.lenovo.medicinechildproject.bean.CarShopEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 店铺满减计算: each shop activity reads "满 price_Full 减 price_Reduction". Of the activities whose
 * threshold the total reaches, the one with the largest reduction applies (one per order).
 */
public class DiscountArithmeticUtils {

    private DiscountArithmeticUtils() {
    }

    /**
     * The total after the best reachable reduction, rounded to cents; 0 when no activity applies
     * (the cart then shows the undiscounted total). E.g. activities 满50减5 and 满100减15: 58 gives
     * 53.0, 120 gives 105.0, 40 gives 0.
     */
    public static double discountArithmetic(double totalPrice, List<CarShopEntity.ActivityBean> activity) {
        if (activity == null) {
            return 0;
        }
        double bestReduction = 0;
        for (CarShopEntity.ActivityBean bean : activity) {
            if (bean != null && totalPrice >= bean.getPrice_Full() && bean.getPrice_Reduction() > bestReduction) {
                bestReduction = bean.getPrice_Reduction();
            }
        }
        if (bestReduction <= 0) {
            return 0;
        }
        return BigDecimal.valueOf(totalPrice).subtract(BigDecimal.valueOf(bestReduction))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
