/*
 * Declares the single operation the introduction screen's presenter offers: loading brand extra
 * settings.
 */
package com.evribex.mailbox.ui.usps_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class UspsIntroductionPresenter extends BasePresenter {

    public abstract void getBrandExtraSettings();
}
