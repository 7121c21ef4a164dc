/*
 * Holds integer identifiers for style and theme resources as public static final int fields, with
 * no methods and no instance state. Every field except Theme_Sherlock_ForceOverflow is a
 * compile-time constant initialised in its declaration; that one is a blank final filled in by the
 * static initializer. Values run from 2131492864 to 2131492971, above every identifier in the
 * string and XML classes beside it. An int carries no kind, though, so the compiler cannot stop a
 * style identifier from being passed where a string identifier is expected.
 */
package com.ixtavel.android.player.lib;

/**
 * Style resource identifiers.
 */
public final class StyleResources {
    /**
     * The fields without a Sherlock part in their names, except Widget, take the top of the range,
     * 2131492952 to 2131492971. Every Sherlock-named field lies below them.
     */
    public static final int AboutText = 2131492965;
    /**
     * The V1 button styles are adjacent: StandardButtonV1 2131492968, AffirmativeStandardButtonV1
     * 2131492969, NegativeStandardButtonV1 2131492970. They sit just above ButtonContainer
     * 2131492966 and ButtonContainerV1 2131492967.
     */
    public static final int AffirmativeStandardButtonV1 = 2131492969;
    public static final int ButtonContainer = 2131492966;
    public static final int ButtonContainerV1 = 2131492967;
    /**
     * Each name keeps its underscores as written. The field name is the only key a caller has, so
     * a misspelling picks a different field or fails to compile.
     */
    public static final int DialogWindowTitle_Sherlock = 2131492915;
    public static final int DialogWindowTitle_Sherlock_Light = 2131492916;
    public static final int HomeButton = 2131492960;
    public static final int ICSToggle = 2131492971;
    public static final int ListItem = 2131492963;
    public static final int NegativeStandardButtonV1 = 2131492970;
    /**
     * Names with three underscores are distinct from similar names with single ones.
     * Sherlock___TextAppearance_Small is 2131492935, while TextAppearance_Sherlock_Small is
     * 2131492936. The values are adjacent, so confusing the two names yields a valid but different
     * identifier.
     */
    public static final int Sherlock___TextAppearance_Small = 2131492935;
    public static final int Sherlock___Theme = 2131492938;
    public static final int Sherlock___Theme_DarkActionBar = 2131492940;
    public static final int Sherlock___Theme_Dialog = 2131492941;
    public static final int Sherlock___Theme_Light = 2131492939;
    public static final int Sherlock___Widget_ActionBar = 2131492865;
    public static final int Sherlock___Widget_ActionMode = 2131492886;
    public static final int Sherlock___Widget_ActivityChooserView = 2131492894;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131492905;
    public static final int Sherlock___Widget_Holo_ListView = 2131492902;
    public static final int Sherlock___Widget_Holo_Spinner = 2131492899;
    public static final int StandardButtonV1 = 2131492968;
    public static final int StandardDialog = 2131492952;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131492933;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131492934;
    public static final int TextAppearance_Sherlock_Light_Small = 2131492937;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492928;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492930;
    public static final int TextAppearance_Sherlock_Small = 2131492936;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492917;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492920;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492921;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492918;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492919;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492924;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492925;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492922;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492923;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131492932;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131492926;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492927;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492929;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492931;
    /**
     * Theme (2131492953) and Theme_Dashboard (2131492954) are separate from the Theme_Sherlock
     * family, which runs from 2131492942 to 2131492951.
     */
    public static final int Theme = 2131492953;
    public static final int Theme_Dashboard = 2131492954;
    public static final int Theme_Sherlock = 2131492942;
    public static final int Theme_Sherlock_Dialog = 2131492950;
    /**
     * This is the only blank final in the class; it gets 2131492947 in the static block. Because
     * it is not a constant expression, it cannot be a switch case label or annotation value, and
     * readers load it at run time after class initialisation.
     */
    public static final int Theme_Sherlock_ForceOverflow;
    public static final int Theme_Sherlock_Light = 2131492943;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131492944;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131492949;
    public static final int Theme_Sherlock_Light_Dialog = 2131492951;
    public static final int Theme_Sherlock_Light_ForceOverflow = 2131492948;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131492946;
    public static final int Theme_Sherlock_NoActionBar = 2131492945;
    public static final int TitleBar = 2131492955;
    public static final int TitleBarAction = 2131492959;
    public static final int TitleBarLogo = 2131492956;
    public static final int TitleBarSeparator = 2131492958;
    public static final int TitleBarSpring = 2131492957;
    public static final int TitleBarText = 2131492961;
    public static final int TitleBarText_in_RL = 2131492964;
    /**
     * Widget is the lowest value in the class, 2131492864. Sherlock___Widget_ActionBar follows at
     * 2131492865 and Widget_Sherlock_ActionBar at 2131492866, so three similarly named fields hold
     * consecutive numbers.
     */
    public static final int Widget = 2131492864;
    public static final int Widget_Sherlock_ActionBar = 2131492866;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131492867;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131492874;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131492877;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131492871;
    /**
     * Many plain and Light variants come in adjacent pairs. For example,
     * Widget_Sherlock_ActionButton is 2131492880 and its Light form is 2131492881, and
     * Widget_Sherlock_ProgressBar is 2131492910 and its Light form is 2131492911. The pairing is a
     * pattern in these values, not a rule the code enforces.
     */
    public static final int Widget_Sherlock_ActionButton = 2131492880;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492882;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131492884;
    public static final int Widget_Sherlock_ActionMode = 2131492887;
    public static final int Widget_Sherlock_ActivityChooserView = 2131492895;
    public static final int Widget_Sherlock_Button_Small = 2131492897;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131492906;
    public static final int Widget_Sherlock_Light_ActionBar = 2131492868;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131492869;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492870;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492875;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492876;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492878;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492879;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492872;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492873;
    public static final int Widget_Sherlock_Light_ActionButton = 2131492881;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492883;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492885;
    public static final int Widget_Sherlock_Light_ActionMode = 2131492888;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131492889;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131492896;
    public static final int Widget_Sherlock_Light_Button_Small = 2131492898;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131492907;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131492891;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492904;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131492893;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492909;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131492911;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492913;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492901;
    public static final int Widget_Sherlock_ListPopupWindow = 2131492890;
    public static final int Widget_Sherlock_ListView_DropDown = 2131492903;
    public static final int Widget_Sherlock_PopupMenu = 2131492892;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131492908;
    public static final int Widget_Sherlock_ProgressBar = 2131492910;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131492912;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492900;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131492914;
    /**
     * playerRatingBar starts with a lower-case letter unlike its neighbours, but it is an ordinary
     * compile-time constant with value 2131492962.
     */
    public static final int playerRatingBar = 2131492962;

    static {
        // Runs once on first active use of the class. Reading any of the other fields does not
        // trigger it, because their constant values are inlined into callers.
        Theme_Sherlock_ForceOverflow = 2131492947;
    }
}
