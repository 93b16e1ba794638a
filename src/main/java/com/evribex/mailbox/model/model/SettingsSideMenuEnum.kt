/*
 * Tags each settings side-menu entry with an Int position. Positions restart at 0 for each group,
 * so position alone does not tell entries apart.
 */
package com.evribex.mailbox.model.model

enum class SettingsSideMenuEnum(val position: Int) {

    UserSettings(0),
    AccountSettings(1),

    MyRecipients(0),
    MyAddress(1),
    AddressBook(2),
    PersonalData(3),
    EmailNotifications(4),
    ManageFolders(5),
    Security(6),
    ChangeOfAddress(7),
    Automations(8),

    ManageUsers(0),
    Subscription(1),
    UspsForm1583(2),
    SwitchUser(3),
    CloseAccount(4);

}
