/*
 * Maps a list of plan subscriptions from "data". Each subscription carries its creation, start,
 * deactivation and last renewal dates as raw strings and nests the plan's id, name, price and
 * count.
 */
package com.evribex.mailbox.model.response;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.bases.BasePresenter;

import java.util.ArrayList;

public class PlanSubscriptionsResponse extends BasePresenter {

    @SerializedName("data")
    private ArrayList<Subscription> subscriptions;

    public ArrayList<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public class Subscription {

        @SerializedName("created_at")
        String createdAt;

        @SerializedName("subscription_date")
        String subscriptionDate;

        @SerializedName("deactivation_date")
        String deactivationDate;

        @SerializedName("last_renewal_date")
        String lastRenewalDate;

        @SerializedName("plan")
        SubscriptionPlan plan;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getSubscriptionDate() {
            return subscriptionDate;
        }

        public String getDeactivationDate() {
            return deactivationDate;
        }

        public String getLastRenewalDate() {
            return lastRenewalDate;
        }

        public SubscriptionPlan getPlan() {
            return plan;
        }

        /**
         * Inner class of Subscription, which is itself inner to the response; it holds one plan's
         * identity, price and count.
         */
        public class SubscriptionPlan {

            /**
             * A missing "id" or "count" reads as 0, since both are primitive ints.
             */
            @SerializedName("id")
            int id;

            @SerializedName("name")
            String name;

            /**
             * The price arrives as a string, so any arithmetic needs it parsed first.
             */
            @SerializedName("price")
            String price;

            @SerializedName("count")
            private int count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }

}
