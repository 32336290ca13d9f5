// Stand-in for the IndexableRecyclerView library (not served): what a list item gives the indexed
// list. getFieldIndexBy() is the text it is indexed and sorted by (a city name); the list hands back
// the pinyin initials it worked out through setFieldPinyinIndexBy.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
