/*
 * Callbacks for the main shell screen: it receives user, store and mailbox number text, a folder
 * list with a position, and two feature flags. It also gets requests to open the profile,
 * security, inbox or login screen, show taps, and set up a help beacon.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;

public interface HomeView {
    void showToastMessage(int resource);

    void setUserName(String firstName);

    void setStoreName(String name);

    void startProfileFragment();

    void startLoginActivity();

    void showFolders(ArrayList<FolderModel> foldersModels, int position);

    void startInbox();

    void setMailboxNumber(String boxNumber);

    void enableUsps(boolean is_usps_enabled);

    void showUserTaps();

    void initHelpScoutBeacon();

    void startSecurityFragment();

    void setAutoScanFilter(boolean enabled);
}
