package com.zhy.http.okhttp.model

/**
 * 数据列表
 *
 */
data class CommonPage<E>(val total: Int,
                         var curPage: Int,
                         var pageCount: Int,
                         val items: List<E>) {

    /**
     * whether there is at least one more page or not.
     *
     * @return has more page:true | no more page:false
     */
    fun hasMore(): Boolean = total > curPage * pageCount

}
