/*
 * A single callback that shows a message chosen by an int.
 */
package com.evribex.mailbox.view;

public interface SendMailItemView {
    void showToastMessage(int resource);
}
