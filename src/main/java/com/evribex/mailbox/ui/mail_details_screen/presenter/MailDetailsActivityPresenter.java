/*
 * Loads one mail item by id for the details screen and, on success, schedules background work that
 * marks a stored notification as read. getMailItem drives the view through showProgress,
 * setMailItem, showToast and finishActivity. The interactor performs the request and reports back
 * through one of three callbacks. markNotificationAsRead runs only in the success callback, before
 * the progress dialog is hidden and the item is handed to the view.
 */
package com.evribex.mailbox.ui.mail_details_screen.presenter;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.service.MarkNotificationAsReadWorker;
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivityView;

public class MailDetailsActivityPresenter
{
	Context                   context;
	MailDetailsActivityView   mailDetailsActivityView;
	MailItemsInteractor       mailItemsInteractor;
	
	public MailDetailsActivityPresenter(Context context, MailDetailsActivityView mailDetailsActivityView)
	{
		this.context = context;
		this.mailDetailsActivityView = mailDetailsActivityView;
		mailItemsInteractor = new MailItemsInteractorImp();
	}
	
	public  void getMailItem(int mailId)
	{
		// Progress is shown before the request and hidden in each of the three callbacks, so any
		// new outcome must also call showProgress(false) or the non-cancelable dialog stays up.
		mailDetailsActivityView.showProgress(true);
		mailItemsInteractor.getMailItem(context, mailId, new OnResponse<MailItemResponse>()
		{
			@Override
			public void onNext(MailItemResponse mailItemResponse)
			{
				markNotificationAsRead();
				mailDetailsActivityView.showProgress(false);
				mailDetailsActivityView.setMailItem(mailItemResponse.getMailItem());
			}
			
			@Override
			public void onError(ErrorResponse errorResponse)
			{
				mailDetailsActivityView.showProgress(false);
				// Only codes 14 or 15 in the first error entry close the screen with a not-found
				// toast; any other error just hides the progress dialog and leaves the screen
				// open.
				if(errorResponse.getErrors().get(0).getCode() == 14 || errorResponse.getErrors().get(0).getCode() == 15)
				{
					mailDetailsActivityView.showToast(R.string.item_not_found);
					mailDetailsActivityView.finishActivity();
				}
			}
			
			@Override
			public void onNoInternetConnection()
			{
				mailDetailsActivityView.showProgress(false);
				mailDetailsActivityView.showToast(R.string.error_no_internet_connection);
			}
		});
	}
	
	public void markNotificationAsRead()
	{
		// A stored id of 0, which is also the default when nothing is saved, means no notification
		// needs marking and nothing is enqueued.
		int notificationId = SharedPreferencesManager.instance.getPreferenceInt("mark_notification_id",0);
		if(notificationId == 0)
			return;
		// The id is handed to MarkNotificationAsReadWorker under the key notification_id and
		// queued as one-time work through WorkManager.
		Data inputData = new Data.Builder().putInt("notification_id", notificationId).build();

		OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MarkNotificationAsReadWorker.class)
						.setInputData(inputData)
						.build();

		WorkManager.getInstance(context).enqueue(workRequest);

	}
}
