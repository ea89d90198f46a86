/*
 * Exercises the home screen's navigation. A shared click helper presses a view, idles the looper
 * and returns the next started intent, or null when a dialog appears instead. The tests map the
 * twenty category buttons to list intents and follow the meal address dialog and the edit link.
 * They also check sign-in gating of create, dashboard, profile and chat, the drawer, mail and
 * share links, and the two-step back press.
 */
package com.telnovo.catalogue.home1;

import static com.telnovo.catalogue.Screens.idle;
import static com.telnovo.catalogue.Screens.prefs;
import static com.telnovo.catalogue.Screens.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;
import com.telnovo.catalogue.InApp.InAppBillingActivity;
import com.telnovo.catalogue.R;
import com.telnovo.catalogue.Screens;
import com.telnovo.catalogue.autoscroll.AutoScrollViewPager;
import com.telnovo.catalogue.business.BusinessHomeActivity;
import com.telnovo.catalogue.chat.RegisterActivity;
import com.telnovo.catalogue.company.WebViewActivity;
import com.telnovo.catalogue.home.MainActivity;
import com.telnovo.catalogue.login.LoginActivity_Single_Sign_in;
import com.telnovo.catalogue.myorder.PlacedOrderListActivity;
import com.telnovo.catalogue.registration.UpdateProfileActivity;
import com.telnovo.catalogue.telnovo.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueHomeActivityTest {

    private CatalogueHomeActivity start() {
        return Screens.start(CatalogueHomeActivity.class);
    }

    /**
     * Returns null when the click started no activity; tests assert null where a dialog is
     * expected instead of navigation.
     */
    private Intent click(CatalogueHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the signed-in label from the first navigation header view.
     */
    private static String headerText(CatalogueHomeActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.logged_in_user)).getText().toString();
    }

    @Test
    public void eachCategoryButtonOpensTheListWithItsTypeAndMode() {
        // An address is stored before start because without it the meal button shows a dialog
        // instead of opening the list, as the next test shows.
        prefs()
                .edit().putString("currentAddress", "12 Park Street").commit();
        CatalogueHomeActivity activity = start();
        String[] types = {"Meal", "Fruits", "Service", "Grocery", "Style", "Trendy", "Health", "Entertainment", "Education", "Rest"};
        // Row 0 holds the catalogue buttons and row 1 the online buttons, both in the same order
        // as types. Index i therefore pairs a button with its type, and mode 0 expects "N" while
        // mode 1 expects "Y".
        int[][] buttons = {{R.id.btn_view_all_meal_catalogue, R.id.btn_view_all_fruits_and_vegetable_catalogue,
                R.id.btn_view_all_services_catalogue, R.id.btn_view_all_grocery_catalogues, R.id.btn_view_all_style_catalogues,
                R.id.btn_view_all_trendy_and_fashion_catalogues, R.id.btn_view_all_health_catalogues,
                R.id.btn_view_all_entertainment_catalogues, R.id.btn_view_all_education_catalogues, R.id.btn_view_all_rest_of_catalogues},
                {R.id.btn_view_all_meal_online, R.id.btn_view_all_fruits_online, R.id.btn_view_all_services_online,
                R.id.btn_view_all_grocery_online, R.id.btn_view_all_style_online, R.id.btn_view_all_trendy_online,
                R.id.btn_view_all_health_online, R.id.btn_view_all_entertainment_online, R.id.btn_view_all_education_online,
                R.id.btn_view_all_rest_of_online}};
        for (int mode = 0; mode < 2; mode++) {
            for (int i = 0; i < types.length; i++) {
                Intent next = click(activity, buttons[mode][i]);
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(types[i], next.getStringExtra("catalogueType"));
                assertEquals(mode == 0 ? "N" : "Y", next.getStringExtra("online"));
            }
        }
        // The banner has five slides and one dot each.
        AutoScrollViewPager banner = activity.findViewById(R.id.view_pager);
        // Five slides must be matched by five dot views.
        assertEquals(5, banner.getAdapter().getCount());
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());
    }

    @Test
    public void mealWithoutAnAddressOffersLocationSetupOrAllPinCodes() {
        CatalogueHomeActivity activity = start();
        // With no currentAddress stored, the meal button starts nothing and shows a dialog.
        assertNull(click(activity, R.id.btn_view_all_meal_catalogue));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.viewAll).performClick();
        Intent viewAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), viewAll.getComponent().getClassName());
        assertEquals("Meal", viewAll.getStringExtra("catalogueType"));
        assertEquals("N", viewAll.getStringExtra("online"));
        // The view-all choice adds viewAllPinCode "Y" to the same Meal and "N" extras a category
        // button sends.
        assertEquals("Y", viewAll.getStringExtra("viewAllPinCode"));
        dialog.findViewById(R.id.location).performClick();
        assertEquals(LocationSetupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The edit link opens the same screen to change it (LocationSetupActivityTest follows it on).
        Intent edit = click(activity, R.id.edit_location);
        assertEquals(LocationSetupActivity.class.getName(), edit.getComponent().getClassName());
        // The edit link starts LocationSetupActivity with action "R".
        assertEquals("R", edit.getStringExtra("action"));
    }

    @Test
    public void signInGatesCataloguesDashboardProfileAndChat() {
        CatalogueHomeActivity activity = start();
        String login = LoginActivity_Single_Sign_in.class.getName();
        // While signed out, all three buttons and the bottom bar's catalogue item send the user to
        // the login screen.
        for (int id : new int[]{R.id.fab_create_catalogue, R.id.txt_user, R.id.txt_chat}) {
            assertEquals(login, click(activity, id).getComponent().getClassName());
        }
        ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.action_my_catalogue, 0);
        assertEquals(login, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the dashboard button first asks how to sign in.
        assertNull(click(activity, R.id.fab_dashboard));
        ShadowDialog.getLatestDialog().findViewById(R.id.google).performClick();
        assertEquals(login, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no user signed in, the drawer header shows the guest label.
        assertEquals("Login as guest", headerText(activity));

        signIn("owner@mail.example");
        prefs()
                .edit().putString("email", "owner@mail.example").commit();
        // A new instance is started after signing in and storing the email, so the header and
        // buttons reflect the signed-in state.
        activity = start();
        assertEquals("Login as owner@mail.example", headerText(activity));
        assertEquals(DisplayCatalogueTypeListlActivity.class.getName(),
                click(activity, R.id.fab_create_catalogue).getComponent().getClassName());
        Intent dashboard = click(activity, R.id.fab_dashboard);
        assertEquals(BusinessHomeActivity.class.getName(), dashboard.getComponent().getClassName());
        // The dashboard intent carries the signed-in email.
        assertEquals("owner@mail.example", dashboard.getStringExtra("email"));
        ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.action_my_catalogue, 0);
        assertEquals(BusinessHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UpdateProfileActivity.class.getName(), click(activity, R.id.txt_user).getComponent().getClassName());
        assertEquals(RegisterActivity.class.getName(), click(activity, R.id.txt_chat).getComponent().getClassName());
    }

    @Test
    public void drawerMailAndBackOpenTheirPages() {
        CatalogueHomeActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Each entry holds a menu id, the expected screen and the expected "url" extra. A null url
        // passes only when the intent has no such extra.
        Object[][] items = {
                {R.id.about_telnovo, WebViewActivity.class, "https://www.company.example/about.html"},
                {R.id.terms, WebViewActivity.class, "file:///android_asset/Terms_Conditions.html"},
                {R.id.privacy, WebViewActivity.class, "file:///android_asset/Privacy_Policy.html"},
                {R.id.nav_my_order, PlacedOrderListActivity.class, null},
                {R.id.nav_premium, InAppBillingActivity.class, null},
                {R.id.nav_contact, ContactUsActivity.class, null}};
        for (Object[] item : items) {
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
            assertEquals(item[2], next.getStringExtra("url"));
        }
        nav.getMenu().performIdentifierAction(R.id.nav_update, 0);
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertTrue(update.getDataString().contains("details?id="));
        nav.getMenu().performIdentifierAction(R.id.nav_more, 0);
        // The update and more links are checked only by a substring of their store URIs.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/developer?id="));
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share is wrapped in a chooser, so the text is read from the inner EXTRA_INTENT; the mail
        // link below is unwrapped the same way.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));

        Intent mail = click(activity, R.id.txt_mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The first back press only warns; a second within two seconds leaves.
        activity.onBackPressed();
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
