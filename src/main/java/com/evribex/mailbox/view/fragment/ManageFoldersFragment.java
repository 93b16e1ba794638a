/*
 * Shows the signed-in user's mail folders in a paged list and lets the user create, rename, show
 * or hide, and delete them. User actions from the options menu, the create dialog and the
 * adapter's callbacks go to the presenter along with the stored user code. The presenter answers
 * through the ManageFoldersView methods lower in the class, which update the adapter, the
 * empty-list text and the dialogs. Bound views become null after onDestroyView, so several of
 * those callbacks check a view field first and return if a late response arrives.
 */
package com.evribex.mailbox.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnFolderActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.ManageFoldersPresenter;
import com.evribex.mailbox.view.ManageFoldersView;
import com.evribex.mailbox.view.adapter.ManageFoldersAdapter;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ManageFoldersFragment extends Fragment implements ManageFoldersView {
	

	@BindView(R.id.swipeContainer)
	SwipeRefreshLayout swipeContainer;
	@BindView(R.id.noFolder)
	TextView noFolder;
	@BindView(R.id.foldersRecyclerView)
	RecyclerView foldersRecyclerView;
	
	Unbinder unbinder;
	UserModel user;
	ManageFoldersPresenter presenter;
	ManageFoldersAdapter foldersAdapter;
	MaterialDialog progressDialog;
	AlertDialog createFolderDialog;
	
	MenuItem addAction;

	EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
	LinearLayoutManager linearLayoutManager;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_folders, container, false);
		unbinder = ButterKnife.bind(this, view);
		
		getActivity().setTitle(R.string.manage_folders);
		setHasOptionsMenu(true);
		
		// The user object is read from preferences under "USER_OBJECT", and its user code is sent
		// with every presenter request in this class.
		user = (UserModel) new Preferences(getActivity()).getPreferenceObject("USER_OBJECT", UserModel.class);
		
		// The pull gesture is turned off, so the container only shows a spinner when the presenter
		// calls showRefreshing.
		swipeContainer.setEnabled(false);
		
		// init recyclerView
		initRecyclerView();
		
		// The listeners built in initRecyclerView read the presenter field only when they fire, so
		// creating the presenter after them works. This first request asks for page 1, which
		// showFolders treats as a fresh list.
		presenter = new ManageFoldersPresenter(getActivity(), this);
		presenter.getFolders(user.getUser_code_num(), 1);
		
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		inflater.inflate(R.menu.menu_add, menu);
		
		// The item is kept in a field so that cancelNewFolder and a page-1 load can re-enable it.
		addAction = menu.findItem(R.id.action_add);
		addAction.setTitle(R.string.add);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add) {
			createFolderDialog();
		}
		return super.onOptionsItemSelected(item);
	}

	/*
	 * Methods
	 */
	private void initRecyclerView() {
		linearLayoutManager = new LinearLayoutManager(getActivity());
		foldersRecyclerView.setHasFixedSize(true);
		foldersRecyclerView.setLayoutManager(linearLayoutManager);
		
		// The listener calls onLoadMore with the next page number as the list nears its end.
		// showFolders resets it on each page-1 load so that paging starts over.
		endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				presenter.getFolders(user.getUser_code_num(), page);
			}
		};
		foldersRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
		
		// init adapter
		foldersAdapter = new ManageFoldersAdapter(new ArrayList<>(), new OnFolderActionListener() {
			@Override
			public void cancelNewFolder() {
				addAction.setEnabled(true);
			}

			@Override
			public void editFolderName(FolderModel folderModel, String newName, int position) {
				// A rename sends a null visibility and the row position, so that onEditFolderDone
				// can later update that row.
				presenter.editFolders(user.getUser_code_num(), folderModel.getId(), null, newName, position);
			}

			@Override
			public void editFolderVisibility(FolderModel folderModel, boolean isVisible) {
				int visibility = isVisible ? 1 : 0;
				// Visibility is sent as 1 or 0, with a null name and position -1, because no row
				// needs updating afterwards.
				presenter.editFolders(user.getUser_code_num(), folderModel.getId(), visibility, null, -1);
			}

			@Override
			public void deleteFolder(FolderModel folder) {
				// Only the positive button sends the delete request. The row is removed later,
				// when the presenter calls removeFolder with its position.
				new MaterialDialog.Builder(getActivity())
						.title(R.string.delete_folder)
						.content(getString(R.string.delete_folder_warning, folder.getFolderName()))
						.negativeColor(getResources().getColor(R.color.selection_color))
						.positiveColor(getResources().getColor(R.color.selection_color))
						.positiveText(R.string.delete)
						.neutralText(R.string.cancel)
						.onPositive((dialog, which) -> presenter.deleteFolders(user.getUser_code_num(), folder.getId()))
						.show();
			}
		});
		foldersRecyclerView.setAdapter(foldersAdapter);
	}
	
	private void createFolderDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.create_folder);
		
		// create view
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_create_folder, null);
		TextInputEditText folderNameInput = view.findViewById(R.id.folderNameInput);
		TextInputLayout folderNameInputLayout = view.findViewById(R.id.folderNameInputLayout);
		folderNameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clearing the error on every keystroke hides a failed-validation message as soon
				// as the user edits the name.
				folderNameInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable s) { }
		});
		
		Button createButton = view.findViewById(R.id.createButton);
		Button cancelButton = view.findViewById(R.id.cancelButton);
		
		// The dialog stays open here and is closed only when the presenter calls
		// dismissCreateFolderDialog, so the typed name is kept if the request fails.
		createButton.setOnClickListener(view1 -> {
			String folderName = folderNameInput.getText().toString();
			if (validateFolderName(folderName, folderNameInputLayout)) {
				// create folder
				presenter.createFolder(user.getUser_code_num(), folderName);
			}
		});
		
		cancelButton.setOnClickListener(view12 -> createFolderDialog.dismiss());
		
		builder.setView(view);
		createFolderDialog = builder.create();
		createFolderDialog.show();
	}
	
	/**
	 * Returns false and puts the message on the layout when the name is invalid. For example, "
	 * " trims to length 0 and gets required_field. "Inbox-2" passes. A name with any character
	 * outside the allowed set gets latin_and_symbols_available_format.
	 */
	public boolean validateFolderName(String folderName, TextInputLayout folderNameInputLayout) {
		boolean valid = true;
		
		if (folderName.isEmpty() || folderName.trim().length() == 0) {
			valid = false;
			folderNameInputLayout.setError(getString(R.string.required_field));
		} else {
			// matches() together with the ^ and $ anchors requires every character to be a Latin
			// letter, a digit, a space or one of the listed symbols.
			Pattern patternLatin = Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
			Matcher matcherLatin = patternLatin.matcher(folderName);
			if (!matcherLatin.matches()) {
				valid = false;
				folderNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
			}
		}
		
		return valid;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound views to null. This is what the null checks in the view
		// callbacks below guard against.
		unbinder.unbind();
	}
	
	/*
	 * ManageFoldersView Implementation
	 */
	@Override
	public void showFolders(ArrayList<FolderModel> folders, int fromPos) {
		if (noFolder == null) {
			return;
		}
		// fromPos is the page number. Pages above 1 are appended. Page 1 replaces the list,
		// re-enables adding and resets paging.
		if (fromPos > 1) {
			foldersAdapter.addFolders(folders);
		} else {
			addAction.setEnabled(true);
			foldersAdapter.setFolders(folders);
			endlessRecyclerViewScrollListener.resetState();
		}
		
		// The empty text appears only when page 1 is empty. An empty later page, such as page 3,
		// hides it.
		if (fromPos == 1 && folders.isEmpty()) {
			noFolder.setVisibility(View.VISIBLE);
		} else {
			noFolder.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void removeFolder(int position) {
		if (noFolder == null) {
			return;
		}
		foldersAdapter.removeFolder(position);
		// The empty text is shown once the last row has been deleted.
		if (foldersAdapter.getItemCount() == 0) {
			noFolder.setVisibility(View.VISIBLE);
		} else {
			noFolder.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEditFolderDone(int position, String newName) {
		if (foldersRecyclerView == null) {
			return;
		}
		// The holder is null when the row is off screen. The adapter data is still updated, so the
		// new name shows when the row is bound again.
		ManageFoldersAdapter.FolderViewHolder viewHolder = (ManageFoldersAdapter.FolderViewHolder) foldersRecyclerView
				.findViewHolderForLayoutPosition(position);
		if (viewHolder != null) {
			viewHolder.onSave();
		}
		foldersAdapter.updateFolder(position, newName);
	}
	
	@Override
	public void showToastMessage(int messageId) {
		Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLoadingDialog(boolean show) {
		// The dialog is built once on first use and then reused. Because it is not cancelable, the
		// user cannot dismiss it while a request is running.
		if (progressDialog == null) {
			progressDialog = new MaterialDialog.Builder(getActivity())
					.progress(true, 0)
					.content("Processing")
					.cancelable(false).build();
		}
		
		if (show) {
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showRefreshing(boolean refreshing) {
		if (swipeContainer != null) {
			swipeContainer.setRefreshing(refreshing);
		}
	}

	@Override
	public void hideKeyboard() {
		// The keyboard is hidden only when the window has a focused view, because that view
		// supplies the window token.
		if (getActivity().getWindow().getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputManager != null) {
				inputManager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	@Override
	public void dismissCreateFolderDialog() {
		// The field is set only by createFolderDialog(), which the add menu action opens.
		createFolderDialog.dismiss();
	}
	
}
