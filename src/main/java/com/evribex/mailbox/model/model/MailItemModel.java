/*
 * Models one mail item: its per-user state, the physical mail details, its scan pages and its
 * latest operations, and it builds image URLs from the scans. Fields are named after their JSON
 * keys, so with Gson's default naming only the service site's address needs @SerializedName. Image
 * URLs join the APIUrls base URL with items/<id>/images/<alias>, taking aliases from the pages of
 * the first ItemMailContent; the cover uses page 0 and the back uses page 1. getContentPagesCount
 * passes the item to MailItemsUtils.getScansCount for item types 1 and 2 only.
 */
package com.evribex.mailbox.model.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.evribex.mailbox.data.api.APIUrls;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MailItemModel implements Serializable {

    private int id;

    private int item_type_id;

    /**
     * Boxed, so an absent is_transferred stays null; getIs_transferred returns it without
     * converting it.
     */
    private Integer is_transferred;

    private int is_consolidated;

    /**
     * Nullable; isTrashed() treats null the same as 0.
     */
    private Integer is_trashed;

    private UserItem user_item;

    private ItemMail item_mail;

    private LastMailOperation last_mail_operation;

    private mailScanStatus mail_scan_status;

    private LastMailOperationTransfer last_mail_operation_transfer;

    private LastMailOperationPickUp last_mail_operation_pickup;

    /**
     * Timestamps are kept as the raw strings from the server and are not parsed in this class.
     */
    private String last_operation_requested_at;

    private String last_operation_completed_at;

    private String scans_trash_date;

    /**
     * The field name is also the JSON key, spelling included; renaming it would stop it being
     * filled under default naming.
     */
    private String recieved_date;

    private int accruing_storage_days;

    private String barcode;

    public Integer getIs_transferred() {
        return is_transferred;
    }

    public void setIs_transferred(Integer is_transferred) {
        this.is_transferred = is_transferred;
    }

    /**
     * Examples: null gives false, 1 gives true, and 0 or 2 give false.
     */
    public boolean isTrashed() {
        if (is_trashed == null) {
            return false;
        } else {
            return is_trashed == 1;
        }
    }

    /**
     * getIsConsolidated/setIsConsolidated and getIs_consolidated/setIs_consolidated both read and
     * write is_consolidated, so either pair sees the same value.
     */
    public int getIsConsolidated() {
        return is_consolidated;
    }

    public void setIsConsolidated(int is_consolidated) {
        this.is_consolidated = is_consolidated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_type_id() {
        return item_type_id;
    }

    public void setItem_type_id(int item_type_id) {
        this.item_type_id = item_type_id;
    }

    public int getIs_consolidated() {
        return is_consolidated;
    }

    public void setIs_consolidated(int is_consolidated) {
        this.is_consolidated = is_consolidated;
    }

    public int getAccruing_storage_days() {
        return accruing_storage_days;
    }

    public String getRecieved_date() {
        return recieved_date;
    }

    public void setRecieved_date(String recieved_date) {
        this.recieved_date = recieved_date;
    }

    public String getScans_trash_date() {
        return scans_trash_date;
    }

    public void setScans_trash_date(String scans_trash_date) {
        this.scans_trash_date = scans_trash_date;
    }

    public String getLast_operation_requested_at() {
        return last_operation_requested_at;
    }

    public void setLast_operation_requested_at(String last_operation_requested_at) {
        this.last_operation_requested_at = last_operation_requested_at;
    }

    public String getLast_operation_completed_at() {
        return last_operation_completed_at;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public UserItem getUser_item() {
        return user_item;
    }

    public void setUser_item(UserItem user_item) {
        this.user_item = user_item;
    }

    public ItemMail getItem_mail() {
        return item_mail;
    }

    public void setItem_mail(ItemMail item_mail) {
        this.item_mail = item_mail;
    }

    public LastMailOperation getLast_mail_operation() {
        return last_mail_operation;
    }

    public void setLast_mail_operation(LastMailOperation last_mail_operation) {
        this.last_mail_operation = last_mail_operation;
    }

    public LastMailOperationTransfer getLast_mail_operation_transfer() {
        return last_mail_operation_transfer;
    }

    public void setLast_mail_operation_transfer(LastMailOperationTransfer last_mail_operation_transfer) {
        this.last_mail_operation_transfer = last_mail_operation_transfer;
    }

    public LastMailOperationPickUp getLast_mail_operation_pickup() {
        return last_mail_operation_pickup;
    }

    public mailScanStatus getMail_scan_status() {
        return mail_scan_status;
    }

    /**
     * Returns the URL of the first page of the first scan. It returns an empty string when there
     * are no scans, when the first scan has no page list or no pages, or when the first page's
     * alias is null. Example: id 42 with alias "f1" gives the base URL followed by
     * "items/42/images/f1".
     */
    public String getCoverImageUrl(Context context) {
        List<ItemMail.ItemMailContent> listScans = getItem_mail().getItem_mail_contents();
        if (listScans != null && listScans.size() > 0 && listScans.get(0).getItem_mail_content_pages() != null && listScans.get(0).getItem_mail_content_pages().size() > 0 && listScans.get(0).getItem_mail_content_pages().get(0).getAlias() != null) {
            return APIUrls.INSTANCE.getBaseUrl() + "items/" + getId() + "/images/" + listScans.get(0).getItem_mail_content_pages().get(0).getAlias();
        } else {
            return "";
        }
    }

    /**
     * Get list of image urls for the pages of the first scan of current mail
     *
     * @return image urls as strings
     */
    public List<String> getCoverImageUrls() {
        // Unlike the single-URL methods, a page with a null alias is skipped and the loop goes on,
        // so the list can be shorter than the page count. No scans gives an empty list, never
        // null.
        List<ItemMail.ItemMailContent> listScans = getItem_mail().getItem_mail_contents();
        List<String> res = new ArrayList<>();
        if (listScans != null && listScans.size() > 0 && listScans.get(0).getItem_mail_content_pages() != null) {
            for (ItemMail.ItemMailContent.ItemMailContentPage content : listScans.get(0).getItem_mail_content_pages()) {
                String alias = content.getAlias();
                if (alias != null)
                    res.add(APIUrls.INSTANCE.getBaseUrl() + "items/" + getId() + "/images/" + content.getAlias());
            }

        }
        return res;
    }

    /**
     * Works like getCoverImageUrl but uses list index 1, so it needs at least two pages; a
     * one-page scan returns an empty string.
     */
    public String getBackImageUrl(Context context) {
        List<ItemMail.ItemMailContent> listScans = getItem_mail().getItem_mail_contents();
        if (listScans != null && listScans.size() > 0 && listScans.get(0).getItem_mail_content_pages() != null && listScans.get(0).getItem_mail_content_pages().size() > 1 && listScans.get(0).getItem_mail_content_pages().get(1).getAlias() != null) {
            return APIUrls.INSTANCE.getBaseUrl() + "items/" + getId() + "/images/" + listScans.get(0).getItem_mail_content_pages().get(1).getAlias();
        } else {
            return "";
        }
    }

    /**
     * Scan count of this mail item for item types 1 and 2, otherwise 0
     *
     * @return number of scans(integer)
     */
    public int getContentPagesCount() {
        // Any other item_type_id returns 0 without calling MailItemsUtils.
        return (getItem_type_id() == 1 || getItem_type_id() == 2) ? MailItemsUtils.getScansCount(this) : 0;
    }

    /**
     * The item's per-user state: read, marked, shipment and consolidation flags as integers, plus
     * the id of the folder the item sits in.
     */
    public class UserItem implements Serializable {

        private int is_marked;

        private int is_read;

        private int is_marked_for_shipment;

        private int is_marked_for_consolidation;

        private int user_folder_id;


        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_marked() {
            return is_marked;
        }

        public void setIs_marked(int is_marked) {
            this.is_marked = is_marked;
        }

        /**
         * This is the only UserItem flag turned into a boolean, true for exactly 1; the other
         * getters return raw integers.
         */
        public boolean isMarkedForShipment() {
            return is_marked_for_shipment == 1;
        }

        public void setIs_marked_for_shipment(int is_marked_for_shipment) {
            this.is_marked_for_shipment = is_marked_for_shipment;
        }

        public int getIsMarkedForConsolidation() {
            return is_marked_for_consolidation;
        }

        public void setIsMarkedForConsolidation(int is_marked_for_consolidation) {
            this.is_marked_for_consolidation = is_marked_for_consolidation;
        }

        public int getUser_folder_id() {
            return user_folder_id;
        }
    }

    /**
     * Physical mail details: last status id, the service site that received it, weight and
     * dimensions, the sender, and the list of scanned contents that the image URL methods read.
     */
    public class ItemMail implements Serializable {

        private Integer last_status_id;

        private ServiceSite service_site;

        /**
         * The measurements are boxed Doubles, so absent values stay null; check them before
         * unboxing.
         */
        private Double weight;

        private Double length;

        private Double width;

        private Double height;

        private Integer item_scan_content_type_id;

        private int is_weighted_envelope;

        /**
         * ItemMail and each ItemMailContent have their own sender_name field, and the two are
         * separate values.
         */
        private String sender_name;

        private ArrayList<ItemMailContent> item_mail_contents;

        public String getSender_name() {
            return sender_name;
        }

        public void setSender_name(String sender_name) {
            this.sender_name = sender_name;
        }

        public Integer getLast_status_id() {
            return last_status_id;
        }

        public void setLast_status_id(Integer last_status_id) {
            this.last_status_id = last_status_id;
        }

        public Double getWeight() {
            return weight;
        }

        public Double getLength() {
            return length;
        }

        public Double getWidth() {
            return width;
        }

        public Double getHeight() {
            return height;
        }

        public boolean isWeightedEnvelope() {
            return is_weighted_envelope == 1;
        }

        public ServiceSite getService_site() {
            return service_site;
        }

        public ArrayList<ItemMailContent> getItem_mail_contents() {
            return item_mail_contents;
        }

        public void setItem_mail_contents(ArrayList<ItemMailContent> item_mail_contents) {
            this.item_mail_contents = item_mail_contents;
        }

        public Integer getItem_scan_content_type_id() {
            return item_scan_content_type_id;
        }

        public class ServiceSite implements Serializable {

            private String name;

            private String city;

            private String state;

            /**
             * The only renamed field here: the JSON key main_address fills addressModel, which
             * getAddress returns.
             */
            @SerializedName("main_address")
            private AddressModel addressModel;

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getState() {
                return state;
            }

            public AddressModel getAddress() {
                return addressModel;
            }
        }


        /**
         * One scan of the item. The URL methods pick pages by their position in
         * item_mail_content_pages, not by page_no.
         */
        public class ItemMailContent implements Serializable {
            private ArrayList<ItemMailContentPage> item_mail_content_pages;

            private String sender_name;

            public String getSender_name() {
                return sender_name;
            }

            public void setSender_name(String sender_name) {
                this.sender_name = sender_name;
            }

            public ArrayList<ItemMailContentPage> getItem_mail_content_pages() {
                return item_mail_content_pages;
            }

            public void setItem_mail_content_pages(ArrayList<ItemMailContentPage> item_mail_content_pages) {
                this.item_mail_content_pages = item_mail_content_pages;
            }

            /**
             * In image URLs a page is addressed only by its alias, so a page with a null alias
             * gets no URL.
             */
            public class ItemMailContentPage implements Serializable {
                private String alias;
                private int page_no;

                public String getAlias() {
                    return alias;
                }

                public void setAlias(String alias) {
                    this.alias = alias;
                }

                public int getPage_no() {
                    return page_no;
                }

                public void setPage_no(int page_no) {
                    this.page_no = page_no;
                }
            }
        }
    }

    /**
     * Summary of the latest operation: when it happened, the operation id, and the creator as an
     * integer id.
     */
    public class LastMailOperation implements Serializable {

        private String created_at;

        private int operation_id;

        private int created_by;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getOperation_id() {
            return operation_id;
        }

        public void setOperation_id(int operation_id) {
            this.operation_id = operation_id;
        }

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }
    }


    /**
     * Latest transfer operation. Unlike LastMailOperation, created_by here is a nested CreatedBy
     * object with the user's names and code, and the transfer carries a comment.
     */
    public class LastMailOperationTransfer implements Serializable {
        private String created_at;

        private int operation_id;

        private CreatedBy created_by;

        private MailOperationTransfer mail_operation_transfer;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getOperation_id() {
            return operation_id;
        }

        public void setOperation_id(int operation_id) {
            this.operation_id = operation_id;
        }

        public CreatedBy getCreated_by() {
            return created_by;
        }

        public void setCreated_by(CreatedBy created_by) {
            this.created_by = created_by;
        }

        public MailOperationTransfer getMail_operation_transfer() {
            return mail_operation_transfer;
        }

        public void setMail_operation_transfer(MailOperationTransfer mail_operation_transfer) {
            this.mail_operation_transfer = mail_operation_transfer;
        }

        public class CreatedBy implements Serializable {

            private String first_name;

            private String last_name;

            private int user_code_num;

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public int getUser_code_num() {
                return user_code_num;
            }

            public void setUser_code_num(int user_code_num) {
                this.user_code_num = user_code_num;
            }
        }

        /**
         * A different type from HistoryMailOperation.MailOperationTransfer; it holds only the
         * comment.
         */
        public class MailOperationTransfer implements Serializable {
            private String comment;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }

    /**
     * Latest pickup: created_at plus the chain mail_operation_pickup, then pickup, then pickup_by.
     * Any link in that chain is null when the JSON leaves it out.
     */
    public class LastMailOperationPickUp implements Serializable {
        String created_at;

        public String getCreated_at() {
            return created_at;
        }

        mailOperationPickup mail_operation_pickup;

        public mailOperationPickup getMailOperationPickup() {
            return mail_operation_pickup;
        }

        public class mailOperationPickup implements Serializable {
            Pickup pickup;

            public Pickup getPickup() {
                return pickup;
            }

            public class Pickup implements Serializable {
                String pickup_by;

                public String getPickup_by() {
                    return pickup_by;
                }
            }
        }
    }

    /**
     * Wraps the scan status as a raw integer.
     */
    public class mailScanStatus implements Serializable {
        int status;

        public int getStatus() {
            return status;
        }
    }
}
