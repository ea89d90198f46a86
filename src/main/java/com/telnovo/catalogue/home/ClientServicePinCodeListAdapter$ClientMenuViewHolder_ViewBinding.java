/*
 * Looks up each view that a service row of the pin-code list shows and stores it in the matching
 * field of the given holder, all inside the constructor. Utils.findRequiredViewAsType finds the
 * view by id under source, casts it to the given class, and throws with the quoted field name in
 * its message when the view is missing or of another type. unbind does nothing, so the holder
 * keeps every view reference once binding is done.
 */
package com.telnovo.catalogue.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.catalogue.R;

public class ClientServicePinCodeListAdapter$ClientMenuViewHolder_ViewBinding implements Unbinder {
    /**
     * All lookups run against one source view, so source must be the inflated row that holds every
     * listed id; if one lookup throws, the fields assigned after it stay unset.
     */
    public ClientServicePinCodeListAdapter$ClientMenuViewHolder_ViewBinding(final ClientServicePinCodeListAdapter.ClientMenuViewHolder target, View source) {
        // Field names and layout ids are paired only here: menuAttachmentImage takes
        // service_image_view_attachment and serviceAttachmentImage takes
        // menu_image_view_attachment, so a change to either id must follow this pairing.
        target.menuAttachmentImage = Utils.findRequiredViewAsType(source, R.id.service_image_view_attachment, "field 'menuAttachmentImage'", ImageView.class);
        target.serviceAttachmentImage = Utils.findRequiredViewAsType(source, R.id.menu_image_view_attachment, "field 'serviceAttachmentImage'", ImageView.class);
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceName'", TextView.class);
        target.serviceRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'serviceRating'", RatingBar.class);
        target.users = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'users'", TextView.class);
        target.url = Utils.findRequiredViewAsType(source, R.id.txt_url, "field 'url'", TextView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'call'", TextView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'review'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.txt_chat, "field 'chat'", TextView.class);
        target.view_review = Utils.findRequiredViewAsType(source, R.id.txt_view_review, "field 'view_review'", TextView.class);
        // The view with this id must be an android.widget.Switch or a subclass; any other class
        // fails the cast, and the error names the field.
        target.simpleSwitch1 = Utils.findRequiredViewAsType(source, R.id.simpleSwitch1, "field 'simpleSwitch1'", Switch.class);
        target.catalogueType = Utils.findRequiredViewAsType(source, R.id.txt_catalogue_type, "field 'catalogueType'", TextView.class);
        target.online = Utils.findRequiredViewAsType(source, R.id.txt_online, "field 'online'", TextView.class);
        target.onlineMode = Utils.findRequiredViewAsType(source, R.id.linear_layout_content_online, "field 'onlineMode'", LinearLayout.class);
        target.layoutTopPanel = Utils.findRequiredViewAsType(source, R.id.layout_topPanel, "field 'layoutTopPanel'", LinearLayout.class);
        target.insta = Utils.findRequiredViewAsType(source, R.id.txt_insta, "field 'insta'", TextView.class);
        target.catalogue = Utils.findRequiredViewAsType(source, R.id.txt_catalogue, "field 'catalogue'", TextView.class);
        target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'serviceDescription'", TextView.class);
        target.menuImages = Utils.findRequiredViewAsType(source, R.id.txt_view_menu_images, "field 'menuImages'", TextView.class);
        target.lastUpdateDateTime = Utils.findRequiredViewAsType(source, R.id.txt_lastUpdateDateTime, "field 'lastUpdateDateTime'", TextView.class);
        target.txtImageClick = Utils.findRequiredViewAsType(source, R.id.txt_image_click, "field 'txtImageClick'", TextView.class);
        target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'deliveryCharge'", TextView.class);
        // A ListView nested inside the row, looked up like every other field, so each row layout
        // must contain mobile_list.
        target.listView = Utils.findRequiredViewAsType(source, R.id.mobile_list, "field 'listView'", ListView.class);
    }

    /**
     * Clears nothing, so every field set above keeps its view until the holder itself is released.
     */
    @Override
    public void unbind() {
    }
}
