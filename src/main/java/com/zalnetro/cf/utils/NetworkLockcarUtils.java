/*
 * Holds the base address of an HTTP API and the relative endpoint paths that are joined to it. The
 * base ends in a slash, and the paths are written without a leading slash to follow it. Most paths
 * end in "?" so a query string can be appended straight after them; GET_PAGE_DISTRIBUTORS and
 * GET_PROV have no "?", so callers add parameters to those differently. All members are public
 * static final strings, so nothing here keeps state.
 */
package com.zalnetro.cf.utils;

public class NetworkLockcarUtils {
	/**
	 * Every path below is relative to this base, which includes the API version segment, so
	 * changing the server or the API version only means changing this one value.
	 */
	public static final String BASE_URLLOCKAR="http://203.0.113.10:8085/api/v1/";


	public static final String USER_REGISTER = "accounts/userRegister?";
	public static final String USER_LOGIN = "accounts/userLogin?";
	public static final String MODEFIUSER = "accounts/editUserInfo?";
	public static final String USER_SEND_CODE = "accounts/sendVerificationCode?";
	public static final String VERSION_UPDATE = "Common/versionUpdate?";
	public static final String USER_BIND_MACHINE = "accounts/bindUserCar?";
	public static final String GET_USER_CAR_LOACTION = "accounts/getUserCarLoaction?";
	public static final String GET_USER_BIND_MACHINE_LOCATION = "accounts/getVehicleLocation?";
	public static final String CHUANHEAD = "Common/uploadAvatarFile?";
	public static final String GET_USER_AGREEMENT = "Common/getUserAgreement?";
	public static final String GET_USER_MACHINE_INFO = "accounts/getUserCarInfo?";
	public static final String GET_NOTICEIFO = "notice/getNoticeInfo?";
	public static final String GET_MACHINE_DISTANCE = "accounts/getCarDistance?";
	public static final String GET_CARINFO_BY_BAR_CODE_IMEI = "machinery/getCarInfo?";
	public static final String USER_FORGETPASSWORD = "accounts/forgetPassword?";
	/**
	 * Unlike most entries, this path has no trailing "?".
	 */
	public static final String GET_PAGE_DISTRIBUTORS = "distributors/getPageDistributorsList";

	public static final String NOTICE_IMAGE_LIST="Notice/getNoticeImgList?";
	public static final String BIND_MACHINE_IMEI = "machinery/sweepCodeBindings?";
	public static final String UNBIND_MACHINE_IMEI = "machinery/removeBindings?";

    /**
     * GETALARMLIST and GET_ALARM_LIST hold the same path, so either name reaches the same
     * endpoint.
     */
    public static final String GETALARMLIST = "machinery/getAlarmList?";
	public static final String GET_ALARM_LIST = "machinery/getAlarmList?";
	public static final String GETUSERINFO = "accounts/getUserInfo?";
	public static final String GET_USER_MACHINES = "accounts/getUserBindCar?";
	public static final String GET_STOCKCAR_INFO = "machinery/getStockCarInfo?";
	public static final String APPLY_ALLOCATION = "machinery/applyAllocation?";
	public static final String CANCEL_CAR_APPLY = "machinery/cancelCarApply?";
	public static final String RETURN_TO_FACTORY = "machinery/applyReturnFactory?";
	public static final String APPLICATION_FOR_RETURN = "machinery/applyMachineryReturn?";
	public static final String GET_USER_CAR_GUIJI_LIST = "foreign/getTripList?";
	public static final String GET_USER_CAR_GUIJI = "/foreign/getDrivingTrack?";
	public static final String MODIFY_MACHINE_REMARK = "accounts/editUserCarNote?";
	public static final String GET_DISTRIBUTORS_LIST = "distributors/getDistributorsList?";
	public static final String GET_SALER_DISTRIBUTORS = "distributors/getSalesmanDistributorsList?";
	public static final String GET_MACHINE_LOCATION = "accounts/getUserCarLoactionNew?";
	public static final String GET_DISTRIBUTOR_MACHINE = "machinery/getCarList?";
	public static final String SEND_TO_DISTRIBUTOR = "machinery/sweepCodeOutLibrary?";
	public static final String SEL_MACHINE = "machinery/sweepCodeSales?";
	public static final String SAOMA_RUKU = "machinery/sweepCodeStorage?";
	public static final String NOTICE_LIST = "Notice/getNoticeList?";
    public static final String GET_AREA = "CodeArea/getCountry?";
    public static final String GET_CITY = "CodeArea/getCity?";
    /**
     * This path also has no trailing "?", so query parameters cannot simply be concatenated onto
     * it the way they can for the neighbouring area paths.
     */
    public static final String GET_PROV = "CodeArea/getProv";
    public static final String GET_APPLYCAR_LIST = "machinery/getApplyCarList?";
    /**
     * The two "apply car" lookups hit different endpoints, sweepCodeGetCarInfo and
     * getApplyCarInfo, even though their constant names differ only by a trailing digit.
     */
    public static final String GET_APPLYCAR_LISTBY = "machinery/sweepCodeGetCarInfo?";
	public static final String GET_APPLYCAR_LISTBY1 = "machinery/getApplyCarInfo?";
}
