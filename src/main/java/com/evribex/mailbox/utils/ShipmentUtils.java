/*
 * Formats a shipment destination as up to three newline-separated lines: the street address, the
 * city, state and zip, then the country name.
 */
package com.evribex.mailbox.utils;

import com.evribex.mailbox.model.model.ShipmentDestinationModel;

public class ShipmentUtils {
    public static String getShipmentDestinationDetails(ShipmentDestinationModel destination) {
        // The destination must not be null, since it is dereferenced here before any check.
        String details = destination.getAddress1();

        String cityAndState = "";
        if(destination.getCity() != null && !destination.getCity().isEmpty()) {
            cityAndState += destination.getCity();
        }

        // The state is only shown together with a city
        if(destination.getState() != null && !destination.getState().isEmpty() && !cityAndState.isEmpty()) {
            cityAndState += ", ";
            cityAndState += destination.getState();
        }

        // The newline is added unconditionally, so when city and zip are both missing the second
        // line is empty.
        details += "\n";
        if(destination.getZip_code() != null && !destination.getZip_code().isEmpty()) {
            // The zip is appended after a space even without a city, giving " 78701". With city
            // "Austin", state "TX" and zip "78701", the line reads "Austin, TX 78701".
            cityAndState += " ";
            cityAndState += destination.getZip_code();
        }

        details += cityAndState;

        if(destination.getCountry() != null)
            details += "\n" + destination.getCountry().getCountry_name();

        return details;
    }
}
