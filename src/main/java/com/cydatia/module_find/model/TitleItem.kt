/*
 * Holds a section title, whether a more link shows, and its route.
 */
package com.cydatia.module_find.model

class TitleItem(val title: String?, val isShowMore: Boolean, val path: String?)
