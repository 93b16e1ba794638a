/*
 * Declares the call the activity's component implements to inject UnderMaintenanceActivity.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view;

public interface UnderMaintenanceActivity_GeneratedInjector {
  void injectUnderMaintenanceActivity(UnderMaintenanceActivity underMaintenanceActivity);
}
