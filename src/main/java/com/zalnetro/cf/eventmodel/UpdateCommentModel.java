package com.zalnetro.cf.eventmodel;

/**
 * 刷新求助圈页面评论条数
 */

public class UpdateCommentModel {
}
