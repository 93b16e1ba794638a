package com.evribex.mailbox.model.model

/**
 * Function access to the shared side menu lists of SideMenuLists.kt (kept in their own file, as
 * these names are also the JVM getters of those properties there).
 */
fun getMainSideMenuList(): List<ParentSideMenuItem> = mainSideMenuList

fun getSettingsSideMenuList(): List<ParentSideMenuItem> = settingsSideMenuList
