/*
 * Holds the request paths and full page addresses used by the app's network calls, all as public
 * static final String constants. Most values are paths relative to BASE_URLTHREESERVICE. A caller
 * builds a request by joining the base, one path and its own query string, since nearly every path
 * already ends in "?". A few values are complete URLs on the same host without the port, and these
 * are used on their own. The class has no state or methods, so there is no call order to follow.
 * Its values are compile-time constants, so code that reads them gets the literal copied in when
 * it is compiled and must be recompiled after a value changes.
 */
package com.zalnetro.cf.utils;

/**
 * Blank lines and short comments group the constants by feature area, but the grouping has no
 * effect at run time. Several constants in different groups hold the identical path string.
 */
public class NetworkThreeServicesUtils {
  public static final String BASE_URLTHREESERVICE = "http://app.farm-service.example:3589/service_system/";



    /**
     * The trailing "?" lets a caller append "name=value" pairs joined by "&" straight after the
     * path. A caller that adds no parameters still sends a URL ending in "?".
     */
    public static final String VERSION = "version/versionController.do?";//版本更新
    public static final String REGISTER = "account/register.do?";//注册
    public static final String LOGIN = "account/login.do?";//登录
    /**
     * This is a full address on the same host, without port 3589 and without service_system, so it
     * is used as is. Prefixing BASE_URLTHREESERVICE to it would give a URL containing two schemes.
     */
    public static final String MAINTENANCE_HANDBOOK = "http://app.farm-service.example/bytable1/bytable.html?";//保养手册
    /**
     * Same absolute form as MAINTENANCE_HANDBOOK, differing only in the page directory, so it too
     * must not be joined to the base.
     */
    public static final String MAINTENANCE_PUSH = "http://app.farm-service.example/bytable2/bytable.html?";//保养推送
    public static final String OUT_LOGIN = "account/quit.do?";//登出
    public static final String GET_TOPIC = "topic/selectAll.do?";  //获取所有的topic
    public static final String GET_TOPIC_TIEZI = "topic/selectByName.do?";  // 通过topic id获得此id下面的所有的贴子
    public static final String PUBLISH_TOPIC = "post/insertPost.do?";//发布帖子
    public static final String GET_AREA = "place/getCountry.do?";//区域接口
    /**
     * Has no trailing "?", so a caller that appends parameters to this path has to add the "?"
     * separator itself, unlike the neighbouring area paths.
     */
    public static final String GET_PROV = "place/getProvince.do";//省接口
    public static final String GET_CITY = "place/getCity.do?";//市接口
    public static final String GET_LINE = "user/getAllLine.do?";//市线下接口
    public static final String GET_POST = "user/getInform.do?";//获取消息
    public static final String GET_POST_DETAIL = "user/checkInform.do?";//查看消息
    public static final String POST_POST_STATUS = "user/recordInformFlow.do?";//消息流转状态
    public static final String GET_BANNER_PIC = "picture/selectAllPictures.do?";//获取头部轮播图片
    public static final String GET_POST_LIST = "post/selectPost.do?";//获取帖子列表
    /**
     * Handles likes on posts. COMMNT_LIKE further down handles likes on replies through a separate
     * path, so the two are not interchangeable.
     */
    public static final String CLICK_LIKE = "post/postEvaluate.do?";//点赞用户ID号
    public static final String GET_TIEZI_DETAIL = "post/selectById.do?";//帖子 详情
    public static final String GET_COMMENT = "reportComment/selectById.do?";  //查询服务评论
    public static final String SUBMIT_COMMENT = "reportComment/saveReportComment.do?";  //评论报修记录
    public static final String GET_MYFANS = "followPerson/selectFansByUserId.do?";     //我的粉丝
    public static final String GET_OTHER_LIST = "followPerson/selectByUserId.do?";    //他的关注
    /**
     * Following and unfollowing share one path, so the direction cannot be chosen by picking a
     * constant and has to travel in the request.
     */
    public static final String ADD_ATTENTION = "followPerson/insertOrdelete.do?";   //加减关注
	public static final String SELECT_CHARGE_DETAIL = "charge/selectChargeById.do?";    //充电报价信息详情
    public static final String SELECT_ALL_CHARGE = "intelligence/selectIntelligence.do?"; //查看情报信息
	public static final String CREAT_DOT = "charge/addCharge.do?"; //上传充电信息
	/**
	 * Despite its name, this reaches the charge controller. The intelligence listing is
	 * SELECT_ALL_CHARGE, so go by the path value when choosing between them.
	 */
	public static final String SELECT_INTELLIGENCE = "charge/selectCharge.do?";  //发布信息列表
	public static final String GET_BRAND = "charge/selectBrand.do?";//获取充电信息的品牌属性
    public static final String GET_QUESTION = "test/queryTestById.do?";  //获取问卷调查
    public static final String SUBMIT_QUESTION = "answer/saveAnswer.do?";  //提交问卷信息
    public static final String GET_SERVICE_STATION_LIST = "userMachine/getNearbyServiceStationList.do?";//附近的售后站( 全国)
    public static final String GET_WARE = "locationRecord/selectStore.do?";//获取仓库
    public static final String GET_WARE_YE = "locationRecord/selectStoreUnuse.do?";//获取未使用的仓库位置
    public static final String GET_PACKERS_LOCATION = "locationRecord/sendServiceLocation.do?";//获取服务人员位置
    public static final String RECORD_TRACK = "locationRecord/saveLocationRecord.do?";//记录轨迹
    public static final String GET_REPAIR_INFO = "repair/getRepairInfo.do?";//获取维修耗材等信息，barcode=1
    public static final String CREATE_REPAIR = "repair/createRepair.do?";//创建维修记录
    public static final String GET_ELECTRI_FENCE = "enclosure/selectByImei.do?";//获取电子围栏
    public static final String ADD_ELECTRI_FENCE = "enclosure/insertEnclosure.do?";//添加电子围栏
    public static final String DELET_ELECTRI_FENCE = "enclosure/deleteEnclosure.do?";//删除电子围栏
    /**
     * ALLCOMMENT and ALL_COMMENT hold the identical path, so either name reaches the same
     * endpoint. If the endpoint moves, both constants must change to keep their callers in step.
     */
    public static final String ALLCOMMENT = "serviceInfo/getServiceComment.do?";//查看服务评论
    public static final String ALL_COMMENT = "serviceInfo/getServiceComment.do?";//查看服务评论
    public static final String ALLDISPATCH = "dispatch/queryDispatchOfRepairMan.do?";//服务人员的所有的工单信息
    /**
     * Stopping and restarting an account share one path, so the path alone does not decide which
     * action happens.
     */
    public static final String STOP_PACKERS = "account/stopOrStartAccount.do?";//停用或启用某个人的账号
    public static final String SELECT_INTELLIGENCE_DETAIL = "intelligence/selectIntelligenceById.do?";//查看资讯详情 并将为已读

    //供应商
    public static final String GET_LOG_COST = "logistics/getLogisticFee.do?";//获取运费报价
    /**
     * Same path as THREEPACKER_REPAIR further down. Likewise GET_REPAIR_RECORD matches
     * THREEPACKER_REPAIR_LIST, and GET_REPAIR_RECORD_DETAIL matches THREEPACKER_REPAIR_DETAIL, so
     * each pair reaches one endpoint.
     */
    public static final String SUBMIT_BAOXIU = "reportRepair/saveReport.do?";//用户提交报修信息
    public static final String GET_REPAIR_RECORD = "reportRepair/getReportInfos.do?";//获取报修记录
    public static final String GET_REPAIR_RECORD_DETAIL = "reportRepair/getReportInfoById.do?";//获取报修记录详情
    public static final String USER_ADD_MACHINE="userMachine/bindingUser.do?";//绑定车辆
    public static final String USER_ADD_MACHINEList="userMachine/queryUserAndMachineInfo.do?";//查看车辆和车辆信息
    public static final String MACHINE_INFORMATION="machineFlow/getMachineInfo.do?";//通过内部编码查设备数据
    /**
     * These machineFlow paths repeat the controller prefix used by the dealer paths below. Nothing
     * derives them from a shared value, so a prefix change means editing each constant.
     */
    public static final String MACHINE_OPERA="machineFlow/updateStatus.do?";//收货
    public static final String MACHINE_RUKU="machineFlow/machinePutIn.do?";//入库
    public static final String FIRST_APPROVAL="machineFlow/firstApproval.do?";//初审
    /**
     * Same path as SUBMIT_ADV near the upload constants.
     */
    public static final String SUBMIT_ADVENCE="feedback/fillFeedback.do?";//提交售后建议
    public static final String GET_ALL_NEWS="consults/selectAll.do?";//获取新闻
    public static final String GET_ADVENCE_LIST="feedback/getFeedbacks.do?";//获取建议列表
    public static final String ADVENCE_DETAIL="feedback//getFeedbackById.do?";//获取建议详情
    /**
     * Locking and unlocking share this path. SEND_LOCK_CAR further down is a separate message
     * path.
     */
    public static final String LOCK_CAR = "userMachine/lockCar.do?";//锁车或解除锁车
    public static final String GET_ADDRESS="tookAddress/getAddressByUserId.do?";//获取地址
    public static final String ADD_ADDRESS="tookAddress/createAddress.do?";//添加地址
    public static final String DELET_ADDRESS="tookAddress/deleteAddress.do?";//删除地址
    public static final String UPDATE_ADDRESS="tookAddress/updateAddress.do?";//更新地址
    public static final String THREEPACKER_REPAIR_UPDATE="reportRepair/updateReport.do?";//三包员修改报修记录



    //车贷进销商
    public static final String DISTRIBUTOR_MACHINE = "machineFlow/getMachineFlowByExamine.do?";//获取设备流转信息
    public static final String DISTRIBUTOR_MACHINE_DETAIL = "machineFlow/getMachineInfoFlow.do?";//获取设备流转信息详情
    public static final String DISTRIBUTOR_MACHINE_GUANLI = "machineFlow/queryStockByDealerAndStatus.do?";//通过客户名称和状态查询设备列表
    public static final String GET_STATISTICS_STORE_MACHINES = "machineFlow/getStatisticsStoreMachines.do?";//通过经销商ID查询该经销商下设备列表  已入库
    public static final String GET_STATISTICS_DISTRIBUTOR_STORE = "machineFlow/getStatisticsDistributorStore.do?";//经销商库存统计
    public static final String GET_DISTRIBUTOR_APPROVAL_LIST = "machineFlow/getDistributorApprovalList.do?";//通过经销商ID查询该经销商审批设备列表
    public static final String GET_FIRST_APPROVAL_LIST = "machineFlow/getFirstApprovalList.do?";//查询初审设备列表
    public static final String GET_ALARM_LIST = "machineFlow/getProvinceManagerAlertList.do?";//预警列表查询
    public static final String UPDATE_ALARM = "machineFlow/updateProvinceManagerAlert.do?";//预警列表处理
    public static final String GET_SALE_DISTRIBUTORLIST = "machineFlow/queryMachineInfoApp.do?";//通过factoryNum查询机器下发进销商
    public static final String UPDATE_STATUS_BY_SALESPERSON = "machineFlow/updateStatusBySalesperson.do?";//业务员销售设备


    //金融租赁
    public static final String GET_DISTRIBUTOR_LIST = "userMachine/getNearbyDistributorList.do?";//获取附近的经销商列表
    public static final String GET_RONGYUN_USER_INFORMATION = "user/selectUserByUserIds.do?";//根据用户ID 获取用户信息
    public static final String DISTRIBUTOR_MESSAGE = "message/saleMs.do?";//经销商发送消息
    /**
     * The registration code and the password-change code come from separate message paths.
     * CHANGE_PASSWORD between them is an account path, not a message path.
     */
    public static final String REGISTER_MESSAGE = "message/registerMs.do?";//注册时候的注册码
    public static final String CHANGE_PASSWORD = "account/changePassword.do?";//修改密码
    public static final String CHANGE_PASSWORD_MESSAGE = "message/changePsdMs.do?";//修改注册密码时候的注册码
    public static final String SELECT_DISTRIBUTOR = "user/selectUserInfo.do?";//用户信息
    /**
     * Like GET_PROV, this has no trailing "?", so callers adding parameters must supply the
     * separator.
     */
    public static final String SELECT_DISTRIBUTORLIST = "user/selectByWorkNumAndCompany.do";//根据工号和公司查询用户
    public static final String ADD_FRIND = "user/friendApply.do?";//添加好友
    public static final String FRIEND_LIST = "user/queryFriends.do?";//好友列表
    public static final String SEARCH_ADD_FRIND = "user/searchUserByMobile.do?";//查询好友信息
    public static final String FRIEND_APPLY = "user/queryFriendApply.do?";//好友请求列表
    public static final String AGREE_FRIEND_APPLY = "user/agreeFriendApply.do?";//同意好友请求
    /**
     * GET_ROLE and GET_ROLE_BY_PHONE reach different paths, queryAccountRole and queryUserRoles,
     * even though their inline comments read the same.
     */
    public static final String GET_ROLE = "account/queryAccountRole.do?";//获取角色
    public static final String GET_ROLE_BY_PHONE = "account/queryUserRoles.do?";//获取角色
    public static final String ROLE_DETAIL = "menu/querySingleRoleAppMenu.do?";//根据角色获取权限
    public static final String EDIT_ROLE = "account/changRole.do?";//切换角色
    public static final String GET_SELECT_DISTRIBUTORLIST = "account/queryDealer.do?";//根据城市地址查询经销商
    public static final String GET_STATION = "account/queryDealerPersons.do?";//查询经销商人员
    public static final String GET_OTHER_INFORMATION = "account/getUserInfoByUserId.do?";//根据用户ID获取他人信息

    public static final String SELECT_MACHINE_BYFACTORYNUM = "userMachine/getMachineInfoByBarCode.do?";//根据出厂编号查询机器

    public static final String THREEPACKER_REPAIR = "reportRepair/saveReport.do?";//提交报修记录
    public static final String THREEPACKER_REPAIR_LIST = "reportRepair/getReportInfos.do?";//获取维修记录
    public static final String THREEPACKER_REPAIR_DETAIL = "reportRepair/getReportInfoById.do?";//获取维修记录详情

    //维修记录
    public static final String GET_REPAIRED_RECORD = "repair/queryDealerExamine.do?";

    //物流系统
    public static final String SHIPPING_ORDER = "deliver/queryInvoices.do?";//发货单列表
    public static final String SHIPPING_ORDER_DETAIL = "deliver/checkInvoice.do?";//发货单详情
    public static final String SHIPPING_ORDER_RUKU = "deliver/batchMachinesInput.do?";//发货单批量入库

    public static final String LOGISTICS_LIST = "logistics/queryLogistics.do?";//物流列表
    public static final String LOGISTICS_LIST_DETAIL = "logistics/checkLogistics.do?";//物流详情列表
    /**
     * Bidding goes through tenderLogistics. GET_BID_RATE reads the bidding rate from a separate
     * logistics path.
     */
    public static final String LOGISTICS_LIST_JINGJIA = "logistics/tenderLogistics.do?";//物流详情竞价
    public static final String GET_BID_RATE = "logistics/getLogisticBiddingRate.do?";//物流竞价费率

    /**
     * Monthly cost lookup under repair/. COST_NEW at the end of the class queries statements under
     * the same controller.
     */
    public static final String COSTFINISH = "repair/getCostByMonth.do?";//报销金额
    public static final String GET_INTER_BYId = "score/selectScoreDetailByUserId.do?";//查询积分详情
    public static final String JIFEN_RULE = "score/selectAllScoreRule.do?";//积分规则
    public static final String JIFEN_ZHUANZHANG = "score/turnScore.do?";//积分转账

    /**
     * This maintenance group carries no inline descriptions. Going by their paths,
     * GET_MAINTENANCE_STAGE and GET_MAINTENANCE_RECORD look up by bar code, GET_MAINTENANCE_ITEMS
     * takes a time id, and GET_MAINTENANCE_HISTORY is paged.
     */
    public static final String MODIFY_WORKHOUR = "maintenanceWorkHour/insert.do?";
    public static final String INSERT_MAINTENANCE_RECORD = "maintenanceRecord/insert.do?";
    public static final String GET_MAINTENANCE_STAGE = "maintenanceRecord/getMaintenanceManualTimeByBarCode.do?";
    public static final String GET_MAINTENANCE_ITEMS = "maintenanceManual/getItemListByTimeId.do?";
    public static final String GET_MAINTENANCE_HISTORY = "maintenanceRecord/page.do?";
    public static final String GET_MAINTENANCE_RECORD = "maintenanceManual/getRemindByBarCode.do?";

    /**
     * Approval timeline lookup under machineFlow/, next to the approval lists above.
     */
    public static final String GET_APPROVAL_TIME_LINE_LIST = "machineFlow/getApprovalTimelineList.do?";

    public static final String GOODS_LIST = "goods/selectAllGoods.do?";//商品列表
    public static final String GOODS_DETAIL = "goods/selectGoodsById.do?";//商品详情
    /**
     * Fetches several goods by an id list in one request, while GOODS_DETAIL fetches a single
     * item.
     */
    public static final String GOODS_CAR = "goods/selectGoodsByIdList.do?";//购物车
    /**
     * GOODS_ORDER and GOODS_ORDER_BUY are separate paths, so creating an order and confirming its
     * payment are two distinct requests.
     */
    public static final String GOODS_ORDER = "order/addOrder.do?";//生成订单
    public static final String GOODS_ORDER_BUY = "order/confirmPayment.do?";//购买订单
    public static final String GOODS_ORDER_LIST = "order/queryOrders.do?";//订单列表
    public static final String GOODS_ORDER_DETAIL = "order/checkOrder.do?";//订单详情
    public static final String GOOD_INVOICE_STATE = "order/getLogisticsInformation.do?";//订单物流信息
    public static final String CANCLE_GOOD = "order/cancalOrder.do?";//取消订单

    public static final String DISTRIBUTOR_PROVINCE_MANAGER = "machineFlow/distributorProvinceManager.do?";//分销商关联省经理


    /**
     * Lives under api/ rather than a feature controller, but is still relative to
     * BASE_URLTHREESERVICE.
     */
    public static final String GET_CAR_TRIP_LIST = "api/getCarTripList.do?";   //获取车辆行驶轨迹列表
    public static final String GET_CAR_TRIP_DETAIL = "api/getCarTripDetail.do?";   //获取车辆某次出行详情统计
    public static final String GET_NEAREST_SERVICE = "serviceInfo/getNearestService.do?";//查看服务最近的售后站
    public static final String GET_LASTATED_AdDRESS = "reportRepair/getReportAddress.do?";//查看之前地址数据
    /**
     * GET_SALE_PLAN and GET_SALE_ORDER read the two pending configuration queues from separate
     * config/ paths.
     */
    public static final String GET_SALE_PLAN = "config/selectWaitFirstTrialPlan.do?";//查看待处理的六机配置
    public static final String GET_SALE_ORDER = "config/selectWaitFirstTrialOrder.do?";//查看待处理的紧急配置
    public static final String AUDIT_CONORDER_PLAN = "config/selectSalePlanById.do?";//查看单个六机配置详情
    public static final String AUDIT_CONORDER_PLAN_CAR = "config/selectPlanCartByPlanId.do?";//查看六机配置中的六机
    /**
     * AUDIT_CONORDER_PLAN_PASS and AUDIT_CONORDER hold the same updateSalePlan path. Passing and
     * rejecting are therefore told apart by the request contents, not by the constant chosen.
     */
    public static final String AUDIT_CONORDER_PLAN_PASS = "config/updateSalePlan.do?";//通过六机
    public static final String AUDIT_CONORDER = "config/updateSalePlan.do?";//拒绝六机

    public static final String GET_BIAOQIAN = "feedBackClass/selectAllClass.do?";//推送报修新闻标签

    //三包员迭代
    public static final String GET_SIN_COMMENT= "powerReportComment/selectPowerCommentById.do?";//查询单缸服务评论
    public static final String READ_SIN_SUBMIT_COMMENT= "powerReportComment/selectPowerCommentById.do?";//已阅单缸机评论记录
    public static final String SIN_SUBMIT_COMMENT= "powerReportComment/savePowerReportComment.do?";//评论单缸机维修记录
    public static final String SIN_TRANSFER_ORDER= "powerDispatch/updatePowerRepairMan.do?";//单缸机转单
    public static final String SIN_GET_PART_INFO= "powerPart/selectByNumber.do?";//单缸机耗材信息查询
    public static final String SIN_GET_PART= "powerPart/selectByNameAndLineNum.do?";//单缸机搜索耗材信息
    public static final String SIN_CREATE_REPAIR= "powerRepair/createPowerRepair.do?";//单缸机创建维修记录
    /**
     * Single-cylinder location upload goes to sendPowerLocation. REPAIR_NOW_LOCATION below sends
     * through sendLocation, and both sit under locationRecord/.
     */
    public static final String SIN_SUBMIT_LOCATION= "locationRecord/sendPowerLocation.do?";//单缸机上传位置
    /**
     * Review for single-cylinder repairs goes to the powerRepair controller. REVIEW further down
     * is the repair/ counterpart.
     */
    public static final String SIN_REVIEW= "powerRepair/examinePowerRepair.do?";//单缸机维修结果审批接口
    public static final String SIN_DISPATCH_DETAIL= "powerDispatch/selectPowerDisPatchById.do?";//通过工单id查询单缸机工单信息
    public static final String THREEPACKER_SIN_REPAIR_DETAIL= "powerReport/getPowerReportInfoById.do?";//单缸机报修记录详情
    public static final String THREEPACKER_SIN_REPAIR_UPDATE= "powerReport/updatePowerReport.do?";//修改单缸机报修记录
    /**
     * UPDATE_DISPATCH_STATUS uses powerDispatch/, while DISPATCH_STATUS below uses dispatch/. The
     * names are close, so picking the wrong one sends the status change to the other controller.
     */
    public static final String UPDATE_DISPATCH_STATUS= "powerDispatch/updatePowerDispatchStatus.do?";//更新工单状态
    public static final String EDIT_SIN_CREATE_REPAIR= "powerRepair/updatePowerRepairInfo.do?";//修改单缸机维修记录
    public static final String GET_SIN_REPAIR_INFO= "powerRepair/getPowerRepairInfo.do?";//查询维修信息
    public static final String GET_SIN_SALE_MODEL= "matchMachine/getSaleModel.do?";//查询维修的机器配置信息
    /**
     * GET_FAILURE_SYSTEM and GET_FAILURE_MODE are separate repair/ lookups for the system and the
     * mode of a fault.
     */
    public static final String GET_FAILURE_SYSTEM= "repair/getMachineSys.do?";//故障系统
    public static final String GET_FAILURE_MODE= "repair/getFaults.do?";//故障模式
    public static final String SUBMIT_INTELLIGENCE= "intelligence/addIntelligence.do?";//添加情报
    public static final String GET_PART= "part/getPartsByName.do?";//搜索耗材信息
    public static final String GET_PART_INFO= "part/getPart.do?";//耗材信息查询
    public static final String REPAIR_NOW_LOCATION= "locationRecord/sendLocation.do?";//上传位置
    public static final String REVIEW= "repair/examineRepair.do?";//维修结果审批接口
    public static final String UPDATE_MACHINE_DRIVER= "userMachine/updateMachineDriver.do?";//更新驾驶员信息
    public static final String REMOVE_MACHINE_DRIVER= "userMachine/removeMachineDriver.do?";//驾驶员解绑
    public static final String GET_MACHINE_DRIVER_LIST= "userMachine/getMachineDriverList.do?";//获取驾驶员列表
    public static final String DISPATCH_STATUS= "dispatch/updateDispatchStatus.do?";//更新工单状态
    public static final String GET_NEARBY_SERVICE_PERSON_LIST= "userMachine/getNearbyServicePersonList.do?";//获取附近的服务人员
    public static final String GET_NEARBY_MACHINE_LIST= "userMachine/getNearbyMachineList.do?";//获取附近机器列表
    public static final String GET_USER_BYPHONE= "user/getUsersByMobile.do?";//通过手机号查询用户信息
    public static final String GET_USEINFOR_BY_ID= "user/getUsersByUserId.do?";//通过用户Id获取用户信息
    public static final String GET_USER_INFORMATION= "account/getUserInfo.do?";//获取用户信息
    /**
     * Uploads one file. SHANG_CHUAN_TUPIAN further down uses manyFileUpload for several images in
     * one request.
     */
    public static final String UPLOAD_AVATAR= "file/oneFileUpoload.do?";//上传头像
    public static final String UPDATA_USER_INFORMATION= "account/updateUserInfo.do?";//修改用户信息 list1=phone_number list2=username  list3 =merchant_name
    public static final String DISPATCH_DETAIL= "/dispatch/selectById.do?";//通过工单id查询工单信息
    public static final String CREATE_SALE_STORE= "storeHouse/createSaleStore.do?";//创建销售出库
    public static final String SEND_LOCK_CAR = "message/lockCarMs.do?";//发送锁车消息
    public static final String SAVE_WARE = "locationRecord/insertStore.do?";//添加仓库
    public static final String GET_SERVICE_INFO_BYId = "serviceInfo/getServiceInfoById.do?";//查询服务人员信息
    public static final String GET_MACHINE_LIST= "userMachine/getMachineList.do?";//获取已绑定设备列表
    public static final String GET_REPAIR_MACHINE_DETAIL= "userMachine/getPlaceByBarCodeAndLocation.do?";//根据设备编码查询维修位置
    public static final String GET_ACTIVITY_DETAIL= "activity/selectById.do?";//获取活动详情
    public static final String ACTIVITY_BAOMING= "activity/signActivity.do?";//活动报名
    public static final String ACTIVITY_JOIN= "activity/joinACtivity.do?";//参加活动
    public static final String GET_ACTIVITY_LIST= "activity/selectAll.do?";//获取活动列表
    public static final String COLLENTION_POST= "post/followPost.do?";//收藏帖子
    public static final String POST_COMMENT= "post/postReply.do?";//评论帖子
    public static final String POST_COMMENT_HUIFU= "post/replyNext.do?";//回复评论
    public static final String COMMNT_LIKE= "post/replyEvaluate.do?";//点赞评论
    public static final String GET_ATTENTION_POST= "post/selectFollowPost.do?";//获取关注主题的帖子列表
    public static final String GET_COMMENT_HUIFU= "post/selectReplyById.do?"; //查询帖子评论详情
    /**
     * Looks up by parent number and level. SELECT_MACHINE_TYPE further down uses
     * selectByNumberAndLevel on the same controller.
     */
    public static final String SELECT_MACHINE_PARENT_TYPE= "productCatalog/selectByParentNumAndLevel.do?"; //查询上级型号
    /**
     * The urgent-configuration cart uses the SaleOrder paths, while the six-machine list uses the
     * SalePlan paths. Mixing constants from the two sets sends cart changes to the other cart.
     */
    public static final String SUBMIT_URGENT_CONFIGURATION_SHOPCAR = "config/addSaleOrderCart.do?";//加入机型到紧急配置购物车
    public static final String GET_CONORDER_LASTED_SHOPCAR = "config/selectLatelyPlan.do?";//查看紧急配置购物车内添加的最新机型
    public static final String GET_CONORDER_LASTED_SHOP_SHOPCAR = "config/selectSaleOrderByDealer.do?";  //  查询紧急配置购物车中的信息
	public static final String GET_CONORDER_SHOPCAR = "config/selectSalePlanByDealer.do?";  //  查询六机配置购物车中的信息
    public static final String SUBMIT_UPDATE_CONFIGURATION_SHOPCAR = "config/updateSaleOrder.do?"; //更改紧急配置购物车的信息
    public static final String SUBMIT_CONFIGURATION_DETAIL = "config/createSalePlan.do?";//提交配置清单
    public static final String SUBMIT_CONORDER_LASTED_SHOPCAR = "config/createSaleOrder.do?";//提交紧急配置清单
    public static final String GET_CONORDER_DETAIL = "config/selectSaleOrderById.do?";  //  查询紧急配置详细内容
    public static final String CONORDER_CAR = "config/selectSaleOrderCart.do?";  //  查询紧急配置购物车中的内容
    /**
     * Removes from the urgent cart. PLAN_DELET_CARSHOPP removes from the six-machine cart through
     * a different path.
     */
    public static final String ORDER_DELET_CARSHOPP = "config/deleteSaleOrderCartById.do?";//删除紧急配置购物车中的信息
    public static final String PLAN_ADD_COLLECT = "collectModel/insert.do?";//添加条目到收藏
    public static final String SELECT_COLLECT = "collectModel/selectByUid.do?";//查询用户收藏列表
    /**
     * DELECT_COLLECT deletes a collected model by id. PLAN_DELET_COLLECT deletes by config number
     * and user id, so each caller needs the matching key.
     */
    public static final String DELECT_COLLECT = "collectModel/deleteById.do?";//删除收藏的机型
    public static final String PLAN_DELET_COLLECT = "collectModel/deleteByConfigNumAndUid.do?";//删除收藏的机型
    public static final String PLAN_DELET_CARSHOPP = "config/deleteSalePlanCartById.do?";//删除六机配置购物车中的信息
    public static final String CONFIGURATION_DESCITION = "config/queryBySeriesNumAndType.do?";//查询机型描述配置信息
    public static final String CONFIGURATION_DETAIL = "config/queryMachineConfigByItem.do?"; //根据类型查询机型配置信息
    public static final String SUBMIT_CONFIGURATION_SHOPCAR = "config/addSalePlanCart.do?"; //加入六机到六机配置清单中
	public static final String GET_CONFIGURATION_SHOPCAR = "config/selectSalePlanCartByUid.do?"; //查询用户的六机配置清单
    /**
     * Reads the machines in a rejected urgent configuration by its order id, separately from
     * CONORDER_CAR, which reads the live cart.
     */
    public static final String CONORDER_NOT_PASS_CAR = "config/selectOrderCartByOrderId.do?"; //查看未通过紧急配置中的六机


    public static final String SINGLE_CYLINDER_MACHINE_USER = "matchMachine/getUseType.do?";//获取使用场合
    public static final String SINGLE_CYLINDER_MACHINE_BRAND = "matchMachine/getMatchBrand.do?";//获取用户配套厂家
    public static final String SINGLE_CYLINDER_MACHINE_TYPE = "matchMachine/getMatchMachine.do?";//获取用户配套型号
    /**
     * The three level paths equal GET_MACHINE_TYPE, GET_MACHINE_PRODUCT and GET_MACHINE_MODEL
     * further down, so each pair reaches one endpoint.
     */
    public static final String SINGLE_CYLINDER_MACHINE_LEVE_ONE = "machineModel/getMachineModels.do?";//单缸机一级机型
    public static final String SINGLE_CYLINDER_MACHINE_LEVE_TWO = "product/getProducts.do?";//单缸机二级机型
    public static final String SINGLE_CYLINDER_MACHINE_LEVE_THREE = "model/getModels.do?";//单缸机三级机型
    /**
     * Single-cylinder repair reports go to powerReport/. SUBMIT_BAOXIU sends general reports to
     * reportRepair/.
     */
    public static final String SINGLE_CYLINDER_MACHINE_REPAIR = "powerReport/savePowerReport.do?";//提交单缸机报修


    /**
     * The image, video and audio uploads each use their own file/ path, so a file must be sent
     * through the constant for its media type.
     */
    public static final String SHANG_CHUAN_TUPIAN = "file/manyFileUpload.do?";//上传图片
    public static final String SHANG_CHUAN_VIDEO = "file/oneViedeoFileUpoload.do?";//上传视频
    public static final String SHUANGCHUAN_AUDIO = "/file/uploadOneVoiceFile.do?";//上传音频
    /**
     * Same path as SUBMIT_ADVENCE earlier in the class.
     */
    public static final String SUBMIT_ADV = "feedback/fillFeedback.do?";//提交反馈


    /**
     * Looks up by number and level, in contrast to SELECT_MACHINE_PARENT_TYPE, which looks up by
     * parent number and level.
     */
    public static final String SELECT_MACHINE_TYPE = "productCatalog/selectByNumberAndLevel.do?";//查询型号

    public static final String QUERY_STORE_PART_ALL = "storeHouse/queryStorePartAll.do?";//查询仓库所有耗材
    /**
     * Cancelling and approving a turned-out dispatch use separate dispatch/ paths.
     */
    public static final String QUXIAO_DISPATCHS = "dispatch/cancelTurnOut.do?";//取消工单
    public static final String AGREE_DISPATCHS = "dispatch/approveTurnOutDispatch.do?";//审批工单
    /**
     * Handles a single after-sales reply under storeHouse/. QUERY_BACK_WARD_TONE_LIST lists them.
     */
    public static final String CHECK_BACK_WARD_TONE = "storeHouse/checkBackwardTone.do?";//审批回音

    /**
     * One request returns both the dealer and the related staff for a machine, keyed by factory
     * number.
     */
    public static final String SELECT_DEALER_INFO_BY_FACTORY_NUM = "machineFlow/selectDealerInfoByFactoryNum.do?";//获取某个机器的经销商信息和最有效的业务员，省经理信息

    public static final String QUERY_BACK_WARD_TONE_LIST = "storeHouse/queryBackwardToneList.do?";//售后回音列表

    public static final String QIANDAO = "sign/addSign.do?";//签到


    public static final String SALE_GET_PACKERS = "account/queryServicePersons.do?";//获取服务人员等信息


    /**
     * The search path accepts several kinds of key, as its inline comment lists. The three getters
     * after it return machine model data.
     */
    public static final String  GET_MACHINE_REPAIR_INFO_LIST= "machineFlow/getMachineRepairInfoList.do?";//根据设备内部编码或者出厂编号,姓名，手机号
    public static final String  GET_MACHINE_MODEL= "model/getModels.do?";//获取机器型号
    public static final String  GET_MACHINE_PRODUCT= "product/getProducts.do?";//获取机器
    public static final String  GET_MACHINE_TYPE= "machineModel/getMachineModels.do?";//获取机器类型


    /**
     * Counts repairs per service person under repair/, not under dispatch/.
     */
    public static final String  GET_DAICHUSHEN="repair/countServiceRepairs.do?";//获取服务人员工单数量

    /**
     * These account/ and dispatch/ paths cover service staff and their dispatches for a dealer.
     * TRANSFER_ORDER reassigns a dispatch, while SIN_TRANSFER_ORDER does the same for
     * single-cylinder dispatches.
     */
    public static final String  QUERY_PACKERS="account/queryRepairMan.do?";//服务人员
    public static final String  ADD_PACKERS="account/createRepairManAccount.do?";//添加业务员
    public static final String  PACKERS_INFORMATION="account/getRepairManInfoOfDistributor.do?";//服务人员或者业务员信息
    public static final String  TRANSFER_ORDER="dispatch/updateRepairMan.do?";//工单转单
    public static final String  QUERY_REPAIRMAN_DISPATCH="dispatch/queryRepairManDispathOfDistributor.do?";//通过经销商ID查询该经销商下所有的服务人员和对应的工单数量
    public static final String  PACKERS_DISPATCHS="dispatch/queryDispatchOfRepairManByUserId.do?";//通过服务人员查询工单信息
    public static final String  SELECT_ALL_DISPATCHS="dispatch/selectAllDispatchs.do?";//根据经销商选择所有工单信息

    /**
     * Single-cylinder repair day lookup under powerRepair/.
     */
    public static final String  GET_DAY="powerRepair/selectPowerDays.do?";//获取单缸机的维修天数

    /**
     * Absolute page address like the maintenance pages, on the host without port 3589. It is used
     * on its own and never joined to BASE_URLTHREESERVICE.
     */
    public static final String BASE_FIN = "http://app.farm-service.example/BT_Financing/App/financingLeaseList.html?";//金融租赁页面


    /**
     * Statement query under repair/, alongside COSTFINISH.
     */
    public static final String COST_NEW = "repair/queryStatements.do?";//查询结算单


}
