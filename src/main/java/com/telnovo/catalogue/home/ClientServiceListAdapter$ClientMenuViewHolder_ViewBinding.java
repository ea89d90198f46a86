/*
 * Fills each view field of a ClientServiceListAdapter.ClientMenuViewHolder from the row view
 * passed as source. Each view is looked up by its resource id and cast to the field's type.
 * Utils.findRequiredViewAsType throws an exception that names the field when a view is missing or
 * has another type, so the row layout must contain every id listed here. The holder's constructor
 * reaches this class through ButterKnife.bind, and the adapter reads the filled fields in
 * onBindViewHolder.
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

public class ClientServiceListAdapter$ClientMenuViewHolder_ViewBinding implements Unbinder {
  public ClientServiceListAdapter$ClientMenuViewHolder_ViewBinding(ClientServiceListAdapter.ClientMenuViewHolder target,
      View source) {
    // menuAttachmentImage takes the service_image_view_attachment view and serviceAttachmentImage
    // takes the menu_image_view_attachment view, the same pairing as the holder's @BindView
    // annotations. onBindViewHolder loads the full image into the first and hides or shows the
    // second depending on the description.
    target.menuAttachmentImage = Utils.findRequiredViewAsType(source, R.id.service_image_view_attachment, "field 'menuAttachmentImage'", ImageView.class);
    target.serviceAttachmentImage = Utils.findRequiredViewAsType(source, R.id.menu_image_view_attachment, "field 'serviceAttachmentImage'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceName'", TextView.class);
    target.serviceRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'serviceRating'", RatingBar.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.no_of_users, "field 'users'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'call'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.txt_review, "field 'review'", TextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.txt_chat, "field 'chat'", TextView.class);
    target.catalogueType = Utils.findRequiredViewAsType(source, R.id.txt_catalogue_type, "field 'catalogueType'", TextView.class);
    target.view_review = Utils.findRequiredViewAsType(source, R.id.txt_view_review, "field 'view_review'", TextView.class);
    target.simpleSwitch1 = Utils.findRequiredViewAsType(source, R.id.simpleSwitch1, "field 'simpleSwitch1'", Switch.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.txt_online, "field 'online'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.txt_url, "field 'url'", TextView.class);
    target.onlineMode = Utils.findRequiredViewAsType(source, R.id.linear_layout_content_online, "field 'onlineMode'", LinearLayout.class);
    target.layoutTopPanel = Utils.findRequiredViewAsType(source, R.id.layout_topPanel, "field 'layoutTopPanel'", LinearLayout.class);
    target.insta = Utils.findRequiredViewAsType(source, R.id.txt_insta, "field 'insta'", TextView.class);
    target.catalogue = Utils.findRequiredViewAsType(source, R.id.txt_catalogue, "field 'catalogue'", TextView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'serviceDescription'", TextView.class);
    target.menuImages = Utils.findRequiredViewAsType(source, R.id.txt_view_menu_images, "field 'menuImages'", TextView.class);
    target.lastUpdateDateTime = Utils.findRequiredViewAsType(source, R.id.txt_lastUpdateDateTime, "field 'lastUpdateDateTime'", TextView.class);
    target.txtImageClick = Utils.findRequiredViewAsType(source, R.id.txt_image_click, "field 'txtImageClick'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'deliveryCharge'", TextView.class);
    // listView is the list that onBindViewHolder fills with one row per line of the service
    // description.
    target.listView = Utils.findRequiredViewAsType(source, R.id.mobile_list, "field 'listView'", ListView.class);
  }

  /**
   * Nothing is cleared here, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {}
}
