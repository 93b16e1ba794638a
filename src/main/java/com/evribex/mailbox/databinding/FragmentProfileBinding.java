/*
 * Holds typed references to every view of the fragment_profile layout so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each required child id in turn. It stops at
 * the first view it cannot find and throws NullPointerException carrying that view's resource
 * name. When all are found, bind passes them to the private constructor. The finished object only
 * stores these references, and getRoot hands back the RelativeLayout root that bind received, so
 * instances come only from inflate or bind.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts whatever
   * view it is given to RelativeLayout, so a root of another type fails before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup that bind has
   * already checked against null, so callers can use them without null checks for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout allNameLayout;

  @NonNull
  public final AutoCapitalizeEditText alternatePhone;

  @NonNull
  public final TextInputLayout alternatePhoneLayout;

  @NonNull
  public final AutoCapitalizeEditText businessNameEdittext;

  @NonNull
  public final TextInputLayout businessNameEdittextLayout;

  @NonNull
  public final LinearLayout businessNameLayout;

  @NonNull
  public final TextView businessNameTextview;

  @NonNull
  public final LinearLayout businessNameTextviewLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AutoCapitalizeEditText fname;

  @NonNull
  public final TextInputLayout fnameLayout;

  @NonNull
  public final AutoCapitalizeEditText lname;

  @NonNull
  public final TextInputLayout lnameLayout;

  @NonNull
  public final AutoCapitalizeEditText mname;

  @NonNull
  public final TextInputLayout mnameLayout;

  @NonNull
  public final AutoCapitalizeEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final AutoCapitalizeEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Spinner timezone;

  @NonNull
  public final LinearLayout timezoneLayout;

  @NonNull
  public final LinearLayout userProfileLayout;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Only bind calls this, after all 27 lookups have succeeded. Many parameters share a type, for
   * example nine TextInputLayout and seven AutoCapitalizeEditText. Swapping two of them in the
   * call from bind would still compile but would wire a field to the wrong view, so the argument
   * order there must match this signature exactly.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allNameLayout, @NonNull AutoCapitalizeEditText alternatePhone,
      @NonNull TextInputLayout alternatePhoneLayout,
      @NonNull AutoCapitalizeEditText businessNameEdittext,
      @NonNull TextInputLayout businessNameEdittextLayout,
      @NonNull LinearLayout businessNameLayout, @NonNull TextView businessNameTextview,
      @NonNull LinearLayout businessNameTextviewLayout, @NonNull EditText email,
      @NonNull TextInputLayout emailLayout, @NonNull AutoCapitalizeEditText fname,
      @NonNull TextInputLayout fnameLayout, @NonNull AutoCapitalizeEditText lname,
      @NonNull TextInputLayout lnameLayout, @NonNull AutoCapitalizeEditText mname,
      @NonNull TextInputLayout mnameLayout, @NonNull AutoCapitalizeEditText name,
      @NonNull TextInputLayout nameLayout, @NonNull AutoCapitalizeEditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Spinner timezone,
      @NonNull LinearLayout timezoneLayout, @NonNull LinearLayout userProfileLayout,
      @NonNull EditText username, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.allNameLayout = allNameLayout;
    this.alternatePhone = alternatePhone;
    this.alternatePhoneLayout = alternatePhoneLayout;
    this.businessNameEdittext = businessNameEdittext;
    this.businessNameEdittextLayout = businessNameEdittextLayout;
    this.businessNameLayout = businessNameLayout;
    this.businessNameTextview = businessNameTextview;
    this.businessNameTextviewLayout = businessNameTextviewLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.fname = fname;
    this.fnameLayout = fnameLayout;
    this.lname = lname;
    this.lnameLayout = lnameLayout;
    this.mname = mname;
    this.mnameLayout = mnameLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.timezone = timezone;
    this.timezoneLayout = timezoneLayout;
    this.userProfileLayout = userProfileLayout;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout through a covariant
   * override; the object returned is the same one bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params, so the
   * root's layout attributes are not turned into LayoutParams by this call.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: the parent still lets the
    // inflater build LayoutParams from the root's layout attributes, while the attaching itself is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up 27 child ids one after another and builds the binding only when every one is found.
   * Because the block is left at the first null, the error names just that id, even if views later
   * in the order are also absent.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still names the view that was not
      // found; assigning it after the lookup would make the error report the previous id.
      id = R.id.all_name_layout;
      // Assigning the generic result to a typed local inserts a cast, so a view of a different
      // class under this id throws ClassCastException here instead of being reported as missing.
      LinearLayout allNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (allNameLayout == null) {
        break missingId;
      }

      id = R.id.alternate_phone;
      AutoCapitalizeEditText alternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhone == null) {
        break missingId;
      }

      id = R.id.alternate_phone_layout;
      TextInputLayout alternatePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternatePhoneLayout == null) {
        break missingId;
      }

      id = R.id.business_name_edittext;
      AutoCapitalizeEditText businessNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEdittext == null) {
        break missingId;
      }

      id = R.id.business_name_edittext_layout;
      TextInputLayout businessNameEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEdittextLayout == null) {
        break missingId;
      }

      id = R.id.business_name_layout;
      LinearLayout businessNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLayout == null) {
        break missingId;
      }

      id = R.id.business_name_textview;
      TextView businessNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextview == null) {
        break missingId;
      }

      id = R.id.business_name_textview_layout;
      LinearLayout businessNameTextviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextviewLayout == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fname;
      AutoCapitalizeEditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.fname_layout;
      TextInputLayout fnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fnameLayout == null) {
        break missingId;
      }

      id = R.id.lname;
      AutoCapitalizeEditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.lname_layout;
      TextInputLayout lnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnameLayout == null) {
        break missingId;
      }

      id = R.id.mname;
      AutoCapitalizeEditText mname = ViewBindings.findChildViewById(rootView, id);
      if (mname == null) {
        break missingId;
      }

      id = R.id.mname_layout;
      TextInputLayout mnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mnameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AutoCapitalizeEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      AutoCapitalizeEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Found by a child lookup like the rest, so this SwipeRefreshLayout sits somewhere below the
      // RelativeLayout root rather than being the root itself.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.timezone;
      Spinner timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.timezone_layout;
      LinearLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_layout;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout comes only after all 27 lookups succeed, so a root
      // of another type throws ClassCastException at this point rather than the missing-view
      // error.
      return new FragmentProfileBinding((RelativeLayout) rootView, allNameLayout, alternatePhone,
          alternatePhoneLayout, businessNameEdittext, businessNameEdittextLayout,
          businessNameLayout, businessNameTextview, businessNameTextviewLayout, email, emailLayout,
          fname, fnameLayout, lname, lnameLayout, mname, mnameLayout, name, nameLayout, phone,
          phoneLayout, progressBar, swipeContainer, timezone, timezoneLayout, userProfileLayout,
          username, usernameLayout);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form, e.g. com.evribex.mailbox:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so neither inflate nor bind ever hands back a partly
    // filled binding; the message is the fixed prefix joined to the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
