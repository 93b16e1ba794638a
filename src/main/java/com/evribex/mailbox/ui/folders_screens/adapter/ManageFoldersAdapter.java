/*
 * Drives a RecyclerView list of folders that the user can rename, show or hide, and delete,
 * passing each action to an OnFolderActionListener rather than storing changes itself. Each row is
 * either in read state or in edit state, and the adapter remembers which adapter positions are
 * editing; onEdit and onSave on the view holder add and remove them, and onBindViewHolder reads
 * the set so a recycled holder gets the right icons back. Removing a row shifts that set so
 * positions stay aligned with the list. A folder id of -1 marks a row not yet saved: it hides the
 * visibility switch, ignores delete, and is dropped from the list when editing is cancelled.
 */
package com.evribex.mailbox.ui.folders_screens.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnFolderActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ManageFoldersAdapter extends RecyclerView.Adapter<ManageFoldersAdapter.FolderViewHolder> {

    /**
     * Held by reference: addFolders appends to the caller's list, while setFolders swaps in a
     * different list object.
     */
    ArrayList<FolderModel> folders;
    // Adapter positions whose rows are currently being edited
    HashSet<Integer> editMode;
    OnFolderActionListener onFolderActionListener;

    public ManageFoldersAdapter(ArrayList<FolderModel> folders, OnFolderActionListener onFolderActionListener) {
        this.folders = folders;
        this.editMode = new HashSet<>();
        this.onFolderActionListener = onFolderActionListener;
    }

    /**
     * Appends at the end and redraws every row; editMode is left as is, which stays aligned
     * because no existing position moves.
     */
    public void addFolders(ArrayList<FolderModel> newFolders) {
        this.folders.addAll(newFolders);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; editMode is not touched here.
     */
    public void setFolders(ArrayList<FolderModel> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Linear scan by folder id; for each match the row is removed, editMode is shifted past it,
     * and RecyclerView is told of that single removal.
     */
    public void removeFolder(int id) {
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getId() == id) {
                folders.remove(i);
                shiftEditMode(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Keeps editMode in step with the list after the row at the given position is removed.
     */
    private void shiftEditMode(int removed) {
        // Example: with editMode {1, 3, 5} and removed 3, position 1 stays, 3 is dropped and 5
        // becomes 4, giving {1, 4}.
        HashSet<Integer> shifted = new HashSet<>();
        for (Integer p : editMode) {
            if (p > removed) {
                shifted.add(p - 1);
            } else if (p != removed) {
                shifted.add(p);
            }
        }
        // A fresh set is built and swapped in because changing a HashSet during a for-each over it
        // throws ConcurrentModificationException.
        editMode = shifted;
    }

    /**
     * Changes only the model's name; no notify call is made here, so this method does not redraw
     * the row.
     */
    public void updateFolder(int position, String value) {
        folders.get(position).setFolderName(value);
    }

    @NonNull
    @Override
    public ManageFoldersAdapter.FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManageFoldersAdapter.FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManageFoldersAdapter.FolderViewHolder holder, int position) {
        // Uses holder.getAdapterPosition() instead of the position parameter; the listeners below
        // do the same at click time, so they act on the row's current position after inserts or
        // removals.
        FolderModel folder = folders.get(holder.getAdapterPosition());
        holder.folderName.setText(folder.getFolderName());
        holder.folderVisibility.setChecked(folder.isVisible());
        if (folder.isVisible()) {
            holder.visibleLabel.setText(R.string.visible);
        } else {
            holder.visibleLabel.setText(R.string.hidden);
        }
        // initButtons chooses edit or read styling from editMode; in read state it calls onSave,
        // which also removes this position from editMode (no effect if absent).
        holder.initButtons();
        // setChecked above can fire the listener left from an earlier bind; the comparison with
        // the model turns that call into a no-op, since the switch then already matches the model,
        // so only real toggles update the model as 1 or 0 and reach the listener.
        holder.folderVisibility.setOnCheckedChangeListener((compoundButton, b) -> {
            if (folders.get(holder.getAdapterPosition()).isVisible() != b) {
                folders.get(holder.getAdapterPosition()).setVisible(b ? 1 : 0);

                onFolderActionListener.editFolderVisibility(folders.get(holder.getAdapterPosition()), b);
                // folder was fetched at bind time; while the row keeps its position it is the same
                // item updated above, so the label follows the new value.
                if (folder.isVisible()) {
                    holder.visibleLabel.setText(R.string.visible);
                } else {
                    holder.visibleLabel.setText(R.string.hidden);
                }
            }
        });

        // The edit icon toggles: while editing it tries to save, otherwise it enters edit state
        // through onEdit.
        holder.folderEdit.setOnClickListener(view -> {
            if (editMode.contains(holder.getAdapterPosition())) {
                saveFolder(holder);
            } else {
                holder.onEdit();
            }
        });

        // Done on the keyboard saves only while the row is editing; returning true in every case
        // consumes every editor action, so the default IME handling never runs.
        holder.folderName.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = true;
            if (actionId == EditorInfo.IME_ACTION_DONE && editMode.contains(holder.getAdapterPosition())) {
                saveFolder(holder);
            }
            return handled;
        });

        // The delete icon has two roles: in read state it asks the listener to delete a saved
        // folder, and in edit state, where it shows the close icon, it cancels editing.
        holder.folderDelete.setOnClickListener(view -> {
            if (!editMode.contains(holder.getAdapterPosition())) {
                if (folders.get(holder.getAdapterPosition()).getId() != -1) {
                    onFolderActionListener.deleteFolder(folders.get(holder.getAdapterPosition()));
                }
            } else {
                // onSave leaves edit state first, so editMode no longer holds this position when
                // shiftEditMode runs below.
                holder.onSave();
                // An id of -1 marks a new folder that has not been saved yet
                if (folders.get(holder.getAdapterPosition()).getId() == -1) {
                    // Unsaved rows are dropped outright; removing from the list, then shifting
                    // editMode, then notifying keeps the list, editMode and RecyclerView aligned.
                    folders.remove(holder.getAdapterPosition());
                    shiftEditMode(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    onFolderActionListener.cancelNewFolder();
                } else {
                    // A saved folder keeps its stored name, so the field is reset to it and the
                    // typed change is discarded.
                    holder.folderName.setText(folders.get(holder.getAdapterPosition()).getFolderName());
                }
            }
        });
        if (folder.getId() == -1) {
            holder.visibilityLayout.setVisibility(View.GONE);
        } else {
            holder.visibilityLayout.setVisibility(View.VISIBLE);
        }
        // When the name field loses focus the soft keyboard opened by onEdit is hidden.
        holder.folderName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Only validates and reports: on a valid name the folder, typed text and position go to the
     * listener; the model is not updated and edit state is not left here.
     */
    public void saveFolder(FolderViewHolder holder) {
        if (!holder.validateFolderName()) {
            return;
        }
        onFolderActionListener.editFolderName(folders.get(holder.getAdapterPosition()), holder.folderName.getText().toString(), holder.getAdapterPosition());
    }

    /**
     * Non-static inner class, so the holder reads and changes the adapter's editMode directly.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.folderNameInputLayout)
        TextInputLayout folderNameInputLayout;
        @BindView(R.id.folderName)
        TextInputEditText folderName;
        @BindView(R.id.folderDelete)
        ImageView folderDelete;
        @BindView(R.id.folderEdit)
        ImageView folderEdit;
        @BindView(R.id.visibilityLayout)
        ConstraintLayout visibilityLayout;
        @BindView(R.id.folderVisibility)
        SwitchMaterial folderVisibility;
        @BindView(R.id.visibleLabel)
        TextView visibleLabel;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView; it must run before
            // folderName and folderNameInputLayout are used below.
            ButterKnife.bind(this, itemView);
            folderName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change to the text clears an error shown by validateFolderName.
                    folderNameInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Restores edit styling for a recycled holder whose position is in editMode, without the
         * focus request and keyboard that onEdit adds.
         */
        public void initButtons() {
            if (editMode.contains(getAdapterPosition())) {
                folderEdit.setImageResource(R.drawable.checkmark);
                folderDelete.setImageResource(R.drawable.ic_close);
                folderName.setEnabled(true);
                folderName.setCursorVisible(true);
            } else {
                onSave();
            }
        }

        public void onEdit() {
            editMode.add(getAdapterPosition());
            folderEdit.setImageResource(R.drawable.checkmark);
            folderDelete.setImageResource(R.drawable.ic_close);
            folderName.setEnabled(true);
            folderName.setCursorVisible(true);
            // Puts the cursor after the last character of the current name.
            folderName.setSelection(folderName.getText().length());
            folderName.requestFocus();
            InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // toggleSoftInput flips the keyboard's state, so here it shows the keyboard when
                // it is hidden.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        /**
         * Returns the row to read state; HashSet.remove ignores a position that is not in the set,
         * so calling this on a read-state row is harmless.
         */
        public void onSave() {
            editMode.remove(getAdapterPosition());
            folderName.setEnabled(false);
            folderEdit.setImageResource(R.drawable.pen);
            folderDelete.setImageResource(R.drawable.delete);
        }

        /**
         * Returns false, shows an error and focuses the field when the name is empty or whitespace
         * only (required_field) or contains a character outside the allowed set
         * (latin_and_symbols_available_format). Example: two spaces fail as required, while Inbox
         * 2 passes because letters, a digit and a space are all allowed.
         */
        public boolean validateFolderName() {
            String text = folderName.getText().toString();
            if (!text.isEmpty() && text.trim().length() != 0) {
                // The class allows Latin-script letters via \p{IsLatin}, digits, space and the
                // listed punctuation and symbols; the pattern is compiled again on each call.
                Pattern ps = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$");
                Matcher m = ps.matcher(text);
                if (!m.matches()) {
                    folderNameInputLayout.setError(itemView.getContext().getString(R.string.latin_and_symbols_available_format));
                    folderName.requestFocus();
                    return false;
                }
                return true;
            }
            folderNameInputLayout.setError(itemView.getContext().getString(R.string.required_field));
            folderName.requestFocus();
            return false;
        }
    }
}
