package com.zalnetro.cf.service;

import cn.jpush.android.service.JCommonService;

//极光推送用到的服务
public class MyService extends JCommonService {
}
