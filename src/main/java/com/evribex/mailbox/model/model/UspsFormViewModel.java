/*
 * Holds the state of a form screen as LiveData, so views observing it see each update: title,
 * relation note, current and listed users, user total, addresses, countries, states, corporate
 * officers and a notary flag. Simple setters replace a value. addUsers, addUser and addAddresses
 * instead append to the list already held and republish it, so data builds up across calls until
 * clearUsers or setUsers resets the user list. Every setter uses setValue, so each must be called
 * on the main thread.
 */
package com.evribex.mailbox.model.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UspsFormViewModel extends ViewModel {
    /**
     * Getters hand out the MutableLiveData itself, so observers can attach, and callers can also
     * set values directly without going through the setters below.
     */
    private final MutableLiveData<String> activityTitle = new MutableLiveData<>();
    private final MutableLiveData<String> userRelationNote = new MutableLiveData<>();
    private final MutableLiveData<UserModel> currentUser = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<UserModel>> allUsers = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalUsers = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AddressesResponse.Data.AccountAddress>> addresses = new MutableLiveData<>();
    private MutableLiveData<LinkedHashMap<String, String>> countries = new MutableLiveData<>();
    private MutableLiveData<LinkedHashMap<String, String>> states = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CorporateOfficersResponse.CorporateOfficer>> corporateOfficers = new MutableLiveData<>();
    private MutableLiveData<Boolean> onlineNotaryEnabled = new MutableLiveData<>();

    public MutableLiveData<String> getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String title) {
        this.activityTitle.setValue(title);
    }

    public MutableLiveData<String> getUserRelationNote() {
        return userRelationNote;
    }

    public void setUserRelationNote(String userRelationNote) {
        this.userRelationNote.setValue(userRelationNote);
    }

    public MutableLiveData<UserModel> getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserModel currentUser) {
        this.currentUser.setValue(currentUser);
    }

    public MutableLiveData<ArrayList<UserModel>> getAllUsers() {
        return allUsers;
    }

    public void setUsers(ArrayList<UserModel> users) {
        allUsers.setValue(users);
    }

    /**
     * Publishes an empty list rather than null, so a later addUsers appends to this fresh list
     * instead of adopting the caller's list.
     */
    public void clearUsers() {
        ArrayList<UserModel> currentUsers = new ArrayList<>();
        allUsers.setValue(currentUsers);
    }

    /**
     * The existing list is changed in place and the same reference is republished; setValue still
     * notifies observers. When nothing is held yet, the caller's list itself becomes the value, so
     * later appends also change that list.
     */
    public void addUsers(ArrayList<UserModel> users) {
        ArrayList<UserModel> currentUsers = allUsers.getValue();
        if (currentUsers != null) {
            currentUsers.addAll(users);
        } else {
            currentUsers = users;
        }
        allUsers.setValue(currentUsers);
    }

    /**
     * With no list yet, position is ignored and the user becomes the only element. Otherwise
     * ArrayList.add throws IndexOutOfBoundsException when position is negative or beyond the
     * current size, e.g. position 5 on a list of 3.
     */
    public void addUser(int position, UserModel user) {
        ArrayList<UserModel> currentUsers = allUsers.getValue();
        if (currentUsers == null) {
            currentUsers = new ArrayList<>();
            currentUsers.add(user);
        } else {
            currentUsers.add(position, user);
        }
        allUsers.setValue(currentUsers);
    }

    public MutableLiveData<ArrayList<AddressesResponse.Data.AccountAddress>> getAddresses() {
        return addresses;
    }

    /**
     * Follows the same rule as addUsers: append in place, or adopt the argument when nothing is
     * held.
     */
    public void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addresses) {
        ArrayList<AddressesResponse.Data.AccountAddress> currentAddresses = this.addresses.getValue();
        if (currentAddresses != null) {
            currentAddresses.addAll(addresses);
        } else {
            currentAddresses = addresses;
        }
        this.addresses.setValue(currentAddresses);
    }

    public MutableLiveData<Integer> getTotalUsers() {
        return totalUsers;
    }

    /**
     * The int is autoboxed to Integer; until it is first set, getTotalUsers().getValue() is null.
     */
    public void setTotalUsers(int total) {
        totalUsers.setValue(total);
    }

    public MutableLiveData<LinkedHashMap<String, String>> getCountries() {
        return countries;
    }

    public void setCountries(LinkedHashMap<String, String> countries) {
        this.countries.setValue(countries);
    }

    public MutableLiveData<LinkedHashMap<String, String>> getStates() {
        return states;
    }

    public void setStates(LinkedHashMap<String, String> states) {
        this.states.setValue(states);
    }

    public MutableLiveData<ArrayList<CorporateOfficersResponse.CorporateOfficer>> getCorporateOfficers() {
        return corporateOfficers;
    }

    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        this.corporateOfficers.setValue(corporateOfficers);
    }

    public MutableLiveData<Boolean> getOnlineNotaryEnabled() {
        return onlineNotaryEnabled;
    }

    public void setOnlineNotaryEnabled(boolean enabled) {
        this.onlineNotaryEnabled.setValue(enabled);
    }
}
