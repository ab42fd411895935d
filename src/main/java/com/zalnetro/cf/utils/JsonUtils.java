/*
 * Turns raw JSON response strings from the server into the app's model objects, using org.json.
 * baseFromJson reads the shared head block (isSuccess, code, message), and most public parsers
 * call it first and then read their fields from body. The private message, message-image and
 * location list parsers are wrapped by public methods that pair the head with the list, so the
 * same string is parsed once per step. JSONException is printed and swallowed, so callers get back
 * a model that is empty or filled up to the failing field rather than an exception. Missing keys
 * fall back to the org.json defaults of empty string, 0 or false.
 */
package com.zalnetro.cf.utils;

import android.text.TextUtils;

import com.zalnetro.cf.model.AreaModel;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.Headurl;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.LoginRolePerModel;
import com.zalnetro.cf.model.MachineImeiModel;
import com.zalnetro.cf.model.MachineInfoModel;
import com.zalnetro.cf.model.MachineInfoSaleModel;
import com.zalnetro.cf.model.MachineLocationDistanceModel;
import com.zalnetro.cf.model.MachineLocationListModel;
import com.zalnetro.cf.model.MachineLocationModel;
import com.zalnetro.cf.model.MessageImageListModel;
import com.zalnetro.cf.model.MessageImageModel;
import com.zalnetro.cf.model.MessageListModel;
import com.zalnetro.cf.model.MessageModel;
import com.zalnetro.cf.model.RegisterModel;
import com.zalnetro.cf.model.ResponseStockCarInfoModel;
import com.zalnetro.cf.model.ResponseUserCarInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each method works only from its argument and calls can come in any order.
 */
public class JsonUtils {
    /**
     * Builds the status header that the other parsers attach to their models. If the string is not
     * valid JSON or has no head object, no setter runs and the BaseModel keeps its constructor
     * defaults. Example: {"head":{"isSuccess":true,"code":"200","message":"ok"}} gives isSuccess
     * true, code "200" and message "ok". A head without code gives code "", because optString
     * returns the empty string for a missing key, and a missing isSuccess reads as false.
     */
    public static BaseModel baseFromJson(String result) {
        BaseModel baseModel = new BaseModel();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject object = jsonObject.optJSONObject("head");
            if (object != null) {
                boolean isSuccess = object.optBoolean("isSuccess");
                String code = object.optString("code");
                String message = object.optString("message");
                baseModel.setIsSuccess(isSuccess);
                baseModel.setCode(code);
                baseModel.setMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseModel;
    }

    /**
     * Fills the login fields only when the head code is exactly the string "200". Any other code
     * returns a model with only the head set. With code 200, body, body.result and result.userInfo
     * must all be objects, because their lookups are used without a null check.
     */
    public static LoginModel loginFromJson(String result) {
        LoginModel loginModel = new LoginModel();
        loginModel.setHead(baseFromJson(result));
        // TextUtils.equals compares without throwing on a null code, so a head that never set a
        // code simply fails the match.
        if (TextUtils.equals(loginModel.getHead().getCode(), "200")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The login payload sits one level deeper than the other responses, under
                // body.result rather than directly in body.
                JSONObject jsonObject1 = jsonObject.optJSONObject("body").optJSONObject("result");
                loginModel.setAccount(jsonObject1.optString("account"));
                loginModel.setToken(jsonObject1.optString("token"));
                loginModel.setReportType(jsonObject1.optInt("reportType"));
                loginModel.setImToken(jsonObject1.optString("imToken"));
                JSONObject userInfoObject = jsonObject1.optJSONObject("userInfo");
                loginModel.setUid(userInfoObject.optString("userId"));
                loginModel.setType(userInfoObject.optInt("type"));
                loginModel.setPhone(userInfoObject.optString("mobile"));
                loginModel.setHeadUrl(userInfoObject.optString("headUrl"));
                // This is the only required field here: getLong throws JSONException when roleId
                // is absent. Because setters run in order, account through headUrl stay filled
                // while workNo and every field after it stay unset. A roleId of 15 is stored as
                // the string "15".
                loginModel.setRoleType(String.valueOf(userInfoObject.getLong("roleId")));
                loginModel.setWorkNo(userInfoObject.optString("workNo"));
                loginModel.setProvince(userInfoObject.optString("province"));
                loginModel.setNickName(userInfoObject.optString("nickName"));
                loginModel.setAddress(userInfoObject.optString("address"));
                loginModel.setCompany(userInfoObject.optString("company"));
                loginModel.setName(userInfoObject.optString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return loginModel;
    }

    //登录后获取权限
    public static List<LoginRolePerModel> loginRolePerFromJson(String result) {
        // Reads the menu permissions from body.result.appMenu without checking the head code. Each
        // step of that path is null-checked, so a response lacking body, result or appMenu yields
        // an empty list instead of an error.
        List<LoginRolePerModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject body = jsonObject.optJSONObject("body");
            JSONObject jsonObject1 = body == null ? null : body.optJSONObject("result");
            JSONArray array = jsonObject1 == null ? null : jsonObject1.optJSONArray("appMenu");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    LoginRolePerModel model = new LoginRolePerModel();
                    // getJSONObject throws when an element is not an object. The catch below then
                    // ends the loop, so for [{...}, 5, {...}] the list holds only the first entry.
                    JSONObject jsonObject2 = array.getJSONObject(i);
                    model.setMenuId(jsonObject2.optInt("menuId"));
                    model.setMenuName(jsonObject2.optString("menuName"));
                    model.setParentId(jsonObject2.optInt("parentId"));
                    model.setType(jsonObject2.optInt("type"));
                    list.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same "200" gate as the login parser, but the car fields are read straight from body, which
     * must then be present. carState and bindType are kept as strings here, unlike the
     * machine-info parsers, which read them as ints.
     */
    public static ResponseStockCarInfoModel responseStockCarInfoModelModelFromJson(String result) {
        ResponseStockCarInfoModel model = new ResponseStockCarInfoModel();
        model.setHead(baseFromJson(result));
        if (TextUtils.equals(model.getHead().getCode(), "200")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject object = jsonObject.optJSONObject("body");
                model.setCarState(object.optString("carState"));
                model.setOutDate(object.optString("outDate"));
                model.setInputDate(object.optString("inputDate"));
                model.setSaleDate(object.optString("saleDate"));
                model.setProductName(object.optString("productName"));
                model.setProductModel(object.optString("productModel"));
                model.setProductionDate(object.optString("productionDate"));
                model.setProductBarCode(object.optString("productBarCode"));
                model.setName(object.optString("name"));
                model.setTel(object.optString("tel"));
                model.setCardNumber(object.optString("cardNumber"));
                model.setCarType(object.optString("carType"));
                model.setBindType(object.optString("bindType"));
                model.setImei(object.optString("imei"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Takes the uploaded-file URL from body.attachUrl with no head check. A missing body returns
     * an empty Headurl, and a missing attachUrl stores "".
     */
    public static Headurl headurlFromJson(String result) {
        Headurl headurl = new Headurl();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject object = jsonObject.optJSONObject("body");
            if (object == null) {
                return headurl;
            }
            String url = object.optString("attachUrl");
            headurl.setAttachUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headurl;
    }

    //注册地址
    private static List<AreaModel> areaModelFromJson(String result) {
        // Expects body.areaList to exist. Each entry's id, pid, title and level are copied as
        // strings, so numeric ids such as 110000 become "110000". Invalid JSON returns the empty
        // list.
        List<AreaModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONObject("body").optJSONArray("areaList");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                AreaModel model = new AreaModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setId(object.optString("id"));
                model.setPid(object.optString("pid"));
                model.setTitle(object.optString("title"));
                model.setLevel(object.optString("level"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Walks body.resultList and copies one ResponseUserCarInfoModel per element, including the
     * apply_type, apply_state, apply_time and applyId request fields. A non-object element stops
     * the loop through the JSONException catch and keeps the entries read before it.
     */
    private static List<ResponseUserCarInfoModel> responseUserCarInfoModelsFromJson(String result) {
        List<ResponseUserCarInfoModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONObject("body").optJSONArray("resultList");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                ResponseUserCarInfoModel model = new ResponseUserCarInfoModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setCardNumber(object.optString("cardNumber"));
                model.setCarType(object.optString("carType"));
                model.setCarState(object.optString("carState"));
                model.setImei(object.optString("imei"));
                model.setName(object.optString("name"));
                model.setProductBarCode(object.optString("productBarCode"));
                model.setProductionDate(object.optString("productionDate"));
                model.setProductModel(object.optString("productModel"));
                model.setProductName(object.optString("productName"));
                model.setTel(object.optString("tel"));
                model.setApply_type(object.optString("apply_type"));
                model.setApply_state(object.optString("apply_state"));
                model.setApply_time(object.optString("apply_time"));
                model.setApplyId(object.optString("applyId"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Gated on code "200" like the login parser, but loginType and token sit directly in body
     * rather than in body.result. userInfo uses the keys uid, name and phone instead of userId,
     * name and mobile, and body and userInfo must both be present.
     */
    public static RegisterModel registerFromJson(String result) {
        RegisterModel registerModel = new RegisterModel();
        registerModel.setHead(baseFromJson(result));
        if (TextUtils.equals(registerModel.getHead().getCode(), "200")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject1 = jsonObject.optJSONObject("body");
                registerModel.setLoginType(jsonObject1.optString("loginType"));
                registerModel.setToken(jsonObject1.optString("token"));
                JSONObject userInfoObject = jsonObject1.optJSONObject("userInfo");
                registerModel.setUid(userInfoObject.optString("uid"));
                registerModel.setUname(userInfoObject.optString("name"));
                registerModel.setPhone(userInfoObject.optString("phone"));
                registerModel.setHeadUrl(userInfoObject.optString("headUrl"));
                registerModel.setLocation(userInfoObject.optString("location"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return registerModel;
    }

    /**
     * Null-checks both body and resultList and returns an empty list if either is absent. Entries
     * are read regardless of what the head reports.
     */
    private static List<MessageModel> messageFromJson(String result) {
        List<MessageModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject body = jsonObject.optJSONObject("body");
            JSONArray jsonArray = body == null ? null : body.optJSONArray("resultList");
            if (jsonArray == null) {
                return list;
            }
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                MessageModel model = new MessageModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setId(object.optString("id"));
                model.setTitle(object.optString("title"));
                model.setCreateper(object.optString("createper"));
                model.setCreateDate(object.optString("createDate"));
                // The read flag comes from the key IsRead with a capital I. When it is absent,
                // optBoolean gives false, so the message counts as unread.
                model.setRead(object.optBoolean("IsRead"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The head and the list are parsed independently. A failing head still comes with whatever
     * entries body.resultList holds, so callers should check the head before trusting the list.
     */
    public static MessageListModel messageListFromJson(String result) {
        MessageListModel model = new MessageListModel();
        model.setHead(baseFromJson(result));
        model.setMessageList(messageFromJson(result));
        return model;
    }

    /**
     * Same walk as the plain message parser, plus the imgurl field for each entry.
     */
    private static List<MessageImageModel> messageImageFromJson(String result) {
        List<MessageImageModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject body = jsonObject.optJSONObject("body");
            JSONArray jsonArray = body == null ? null : body.optJSONArray("resultList");
            if (jsonArray == null) {
                return list;
            }
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                MessageImageModel model = new MessageImageModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setImgurl(object.optString("imgurl"));
                model.setId(object.optString("id"));
                model.setTitle(object.optString("title"));
                model.setCreateper(object.optString("createper"));
                model.setCreateDate(object.optString("createDate"));
                model.setRead(object.optBoolean("IsRead"));
                list.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Pairs the head with the image-message list. Each part re-parses the same string.
     */
    public static MessageImageListModel messageImageListFromJson(String result) {
        MessageImageListModel model = new MessageImageListModel();
        model.setHead(baseFromJson(result));
        model.setMessageList(messageImageFromJson(result));
        return model;
    }

    //物联网
    public static MachineInfoModel machineInfoFromJson(String result) {
        // Not gated on the head code. A response without body returns a model carrying only the
        // head, which callers can use to read the error message.
        MachineInfoModel model = new MachineInfoModel();
        model.setHead(baseFromJson(result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jObj = jsonObject.optJSONObject("body");
            if (jObj == null) {
                return model;
            }

            model.setProductName(jObj.optString("productName"));

            model.setProductCode(jObj.optString("productCode"));
            model.setProductModel(jObj.optString("productModel"));
            model.setProductionDate(jObj.optString("productionDate"));
            model.setProductBarCode(jObj.optString("productBarCode"));
            model.setName(jObj.optString("name"));
            model.setTel(jObj.optString("tel"));
            model.setCarType(jObj.optString("carType"));
            model.setImei(jObj.optString("imei"));
            // bindType and carState are read with optInt, so a missing value becomes 0 rather than
            // an empty string.
            model.setBindType(jObj.optInt("bindType"));
            model.setCarState(jObj.optInt("carState"));
            model.setDistributorsId(jObj.optString("distributorsId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Mirrors the machine-info parser but reads saleDate in place of carState and distributorsId.
     */
    public static MachineInfoSaleModel machineInfoSaleModelFromJson(String result) {
        MachineInfoSaleModel model = new MachineInfoSaleModel();
        model.setHead(baseFromJson(result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jObj = jsonObject.optJSONObject("body");
            if (jObj == null) {
                return model;
            }
            model.setProductName(jObj.optString("productName"));
            model.setProductCode(jObj.optString("productCode"));
            model.setProductModel(jObj.optString("productModel"));
            model.setProductionDate(jObj.optString("productionDate"));
            model.setProductBarCode(jObj.optString("productBarCode"));
            model.setName(jObj.optString("name"));
            model.setTel(jObj.optString("tel"));
            model.setCarType(jObj.optString("carType"));
            model.setImei(jObj.optString("imei"));
            model.setBindType(jObj.optInt("bindType"));
            model.setSaleDate(jObj.optString("saleDate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    //IMEI二维码
    public static MachineImeiModel machineImeiModelFromJson(String result) {
        // The head is stored through setBaseModel rather than setHead, unlike the sibling models.
        // The sensor readings (hydraulic, temperature, voltage, speed, workingHours, drivingSpeed,
        // height) are kept as strings, while carType and carState are ints that default to 0.
        MachineImeiModel model = new MachineImeiModel();
        model.setBaseModel(baseFromJson(result));
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jObj = jsonObject.optJSONObject("body");
            if (jObj == null) {
                return model;
            }
            model.setProductName(jObj.optString("productName"));
            model.setProductModel(jObj.optString("productModel"));
            model.setProductionDate(jObj.optString("productionDate"));
            model.setProductBarCode(jObj.optString("productBarCode"));
            model.setName(jObj.optString("name"));
            model.setTel(jObj.optString("tel"));
            model.setHydraulic(jObj.optString("hydraulic"));
            model.setTemperature(jObj.optString("temperature"));
            model.setVoltage(jObj.optString("voltage"));
            model.setSpeed(jObj.optString("speed"));
            model.setWorkingHours(jObj.optString("workingHours"));
            model.setCarType(jObj.optInt("carType"));
            model.setCardNumber(jObj.optString("cardNumber"));
            model.setImei(jObj.optString("imei"));
            model.setDrivingSpeed(jObj.optString("drivingSpeed"));
            model.setHeight(jObj.optString("height"));
            model.setNote(jObj.optString("note"));
            model.setCarState(jObj.optInt("carState"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Builds one map point per element of body.resultList. lng and lat are kept as the strings
     * sent, and a missing isOnLine reads as offline (false).
     */
    private static List<MachineLocationModel> machineLocationModelFromJson(String result) {
        List<MachineLocationModel> modelList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject object = jsonObject.optJSONObject("body");
            JSONArray jsonArray = object == null ? null : object.optJSONArray("resultList");
            if (jsonArray == null) {
                return modelList;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jObj = jsonArray.optJSONObject(i);
                MachineLocationModel model = new MachineLocationModel();
                model.setImei(jObj.optString("imei"));
                model.setLng(jObj.optString("lng"));
                model.setLat(jObj.optString("lat"));
                model.setCarType(jObj.optInt("carType"));
                model.setOnLine(jObj.optBoolean("isOnLine"));
                modelList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Pairs the head with the location list. An absent resultList gives an empty list, not null.
     */
    public static MachineLocationListModel machineLocationListModelFromJson(String result) {
        MachineLocationListModel modelListModel = new MachineLocationListModel();
        modelListModel.setHead(baseFromJson(result));
        modelListModel.setModelList(machineLocationModelFromJson(result));
        return modelListModel;
    }

    /**
     * The head is parsed first, so it is set even when body is missing. The keys prouctName and
     * prouctModel are read as they are spelled in the response, and distance stays a string with
     * no numeric conversion.
     */
    public static MachineLocationDistanceModel machineLocationDistanceModelFromJson(
            String result) {
        MachineLocationDistanceModel model = new MachineLocationDistanceModel();
        try {
            model.setHead(baseFromJson(result));
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jObj = jsonObject.optJSONObject("body");
            if (jObj == null) {
                return model;
            }
            model.setProuctName(jObj.optString("prouctName"));
            model.setProuctModel(jObj.optString("prouctModel"));
            model.setNote(jObj.optString("note"));
            model.setDistance(jObj.optString("distance"));
            model.setAddress(jObj.optString("address"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
