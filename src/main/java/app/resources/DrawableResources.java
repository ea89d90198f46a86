/*
 * Maps drawable names to fixed int identifiers through public static final fields, with no methods
 * and no mutable state. Some fields get their value in the declaration and are compile-time
 * constants. The rest are blank finals that the static block at the bottom fills once, when the
 * class first initializes. Values rise in declaration order from 2131230737 up to 2131231057, and
 * no two fields share a value. None of them appear in LayoutResources, whose identifiers lie
 * between 2131558400 and 2131558749.
 */
package app.resources;

public final class DrawableResources {

    /**
     * Blank final: it has no initializer, so the Java compiler requires the static block to assign
     * it exactly once. It is not a constant variable, so callers read it at run time, which
     * triggers initialization of this class. For the same reason it cannot be used as a switch
     * case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized in place, so it is a constant variable and javac copies 2131230738 into every
     * class that reads it. Changing the number here leaves already compiled callers holding the
     * old value until they are recompiled too.
     */
    public static final int abc_action_bar_item_background_material = 2131230738;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * Inline and blank fields interleave without breaking the sequence:
     * abc_btn_check_material_anim gets 2131230741 in the static block, this field is 2131230742,
     * and the next is 2131230743.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131230755;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;

    public static final int abc_ic_clear_material = 2131230760;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131230762;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131230765;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131230769;

    public static final int abc_ic_star_black_16dp = 2131230770;

    public static final int abc_ic_star_black_36dp = 2131230771;

    public static final int abc_ic_star_black_48dp = 2131230772;

    public static final int abc_ic_star_half_black_16dp = 2131230773;

    public static final int abc_ic_star_half_black_36dp = 2131230774;

    public static final int abc_ic_star_half_black_48dp = 2131230775;

    public static final int abc_ic_voice_search_api_material = 2131230776;

    public static final int abc_item_background_holo_dark = 2131230777;

    public static final int abc_item_background_holo_light = 2131230778;

    public static final int abc_list_divider_material = 2131230779;

    /**
     * Takes 2131230780 from the static block, filling the slot between abc_list_divider_material
     * at 2131230779 and abc_list_focused_holo at 2131230781. The rising order holds across both
     * styles of initialization.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131230781;

    public static final int abc_list_longpressed_holo = 2131230782;

    public static final int abc_list_pressed_holo_dark = 2131230783;

    public static final int abc_list_pressed_holo_light = 2131230784;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230785;

    public static final int abc_list_selector_background_transition_holo_light = 2131230786;

    public static final int abc_list_selector_disabled_holo_dark = 2131230787;

    public static final int abc_list_selector_disabled_holo_light = 2131230788;

    public static final int abc_list_selector_holo_dark = 2131230789;

    public static final int abc_list_selector_holo_light = 2131230790;

    /**
     * Begins a run of five blank finals, 2131230791 through 2131230795, that the static block
     * assigns in the same order.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230800;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    /**
     * The only inline field between 2131230801 and 2131230821; every other field in that stretch
     * gets its value from the static block.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230809;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * At 2131230822 this ends the run of consecutive values that began at 2131230737, and the next
     * field jumps to 2131230845. The identifiers therefore do not form one dense range, so an
     * index cannot be derived by subtracting a base value from them.
     */
    public static final int abc_vector_test = 2131230822;

    public static final int btn_checkbox_checked_mtrl = 2131230845;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;

    public static final int btn_checkbox_unchecked_mtrl = 2131230847;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;

    public static final int btn_radio_off_mtrl = 2131230849;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230850;

    public static final int btn_radio_on_mtrl = 2131230851;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230852;

    /**
     * A second jump, from 2131230852 to 2131231032, opens the notification group. Within that
     * group the values rise by one from 2131231032 through 2131231043.
     */
    public static final int notification_action_background = 2131231032;

    public static final int notification_bg = 2131231033;

    public static final int notification_bg_low = 2131231034;

    public static final int notification_bg_low_normal = 2131231035;

    public static final int notification_bg_low_pressed = 2131231036;

    public static final int notification_bg_normal = 2131231037;

    public static final int notification_bg_normal_pressed = 2131231038;

    public static final int notification_icon_background = 2131231039;

    public static final int notification_template_icon_bg = 2131231040;

    public static final int notification_template_icon_low_bg = 2131231041;

    public static final int notification_tile_bg = 2131231042;

    public static final int notify_panel_notification_icon_bg = 2131231043;

    /**
     * The tooltip frames sit at 2131231056 and 2131231057, the highest values in this class, after
     * a gap from 2131231043.
     */
    public static final int tooltip_frame_dark = 2131231056;

    public static final int tooltip_frame_light = 2131231057;

    static {
        // Assigns each blank final declared above, in declaration order. The Java compiler rejects
        // the class if any of them is left unassigned or assigned twice. These assignments run
        // once, during class initialization, before code outside the class can read the fields.
        abc_ab_share_pack_mtrl_alpha = 2131230737;
        abc_btn_borderless_material = 2131230739;
        abc_btn_check_material = 2131230740;
        abc_btn_check_material_anim = 2131230741;
        abc_btn_colored_material = 2131230744;
        abc_btn_default_mtrl_shape = 2131230745;
        abc_btn_radio_material = 2131230746;
        abc_btn_radio_material_anim = 2131230747;
        abc_cab_background_internal_bg = 2131230752;
        abc_cab_background_top_material = 2131230753;
        abc_cab_background_top_mtrl_alpha = 2131230754;
        abc_dialog_material_background = 2131230756;
        abc_edit_text_material = 2131230757;
        abc_ic_ab_back_material = 2131230758;
        abc_ic_commit_search_api_mtrl_alpha = 2131230761;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
        abc_ic_menu_cut_mtrl_alpha = 2131230764;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
        abc_ic_menu_selectall_mtrl_alpha = 2131230767;
        abc_ic_menu_share_mtrl_alpha = 2131230768;
        abc_list_divider_mtrl_alpha = 2131230780;
        abc_menu_hardkey_panel_mtrl_mult = 2131230791;
        abc_popup_background_mtrl_mult = 2131230792;
        abc_ratingbar_indicator_material = 2131230793;
        abc_ratingbar_material = 2131230794;
        abc_ratingbar_small_material = 2131230795;
        abc_seekbar_thumb_material = 2131230801;
        abc_seekbar_tick_mark_material = 2131230802;
        abc_seekbar_track_material = 2131230803;
        abc_spinner_mtrl_am_alpha = 2131230804;
        abc_spinner_textfield_background_material = 2131230805;
        abc_switch_thumb_material = 2131230806;
        abc_switch_track_mtrl_alpha = 2131230807;
        abc_tab_indicator_material = 2131230808;
        abc_text_cursor_material = 2131230810;
        abc_text_select_handle_left_mtrl_dark = 2131230811;
        abc_text_select_handle_left_mtrl_light = 2131230812;
        abc_text_select_handle_middle_mtrl_dark = 2131230813;
        abc_text_select_handle_middle_mtrl_light = 2131230814;
        abc_text_select_handle_right_mtrl_dark = 2131230815;
        abc_text_select_handle_right_mtrl_light = 2131230816;
        abc_textfield_activated_mtrl_alpha = 2131230817;
        abc_textfield_default_mtrl_alpha = 2131230818;
        abc_textfield_search_activated_mtrl_alpha = 2131230819;
        abc_textfield_search_default_mtrl_alpha = 2131230820;
        abc_textfield_search_material = 2131230821;
    }
}
