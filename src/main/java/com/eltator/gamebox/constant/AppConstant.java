package com.eltator.gamebox.constant;

/**
 * Event names posted through RxManager, and the token clock's offset.
 */
public class AppConstant {
    /** Posted with the account's type (Integer) once a game account is bound or unbound. */
    public static final String ADDACCOUNTTAG = "add_account";
    /** Posted (Integer) after the active game account was switched. */
    public static final String SWIACCOUNTTAG = "switch_account";
    /** Posted with the ranking list's banners (List of BannerBean). */
    public static final String BANNER_DATA = "banner_data";
    /** Posted with the caller's own ranking rows (List of SocietyCircleMemberBean). */
    public static final String SNACKBAR_DATA = "snackbar_data";

    /**
     * Seconds to add to the device clock to get the token server's clock. Set from get_time or
     * the manual adjustment; kept in memory only.
     */
    public static long offset = 0;
}
