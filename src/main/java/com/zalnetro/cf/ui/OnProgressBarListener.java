package com.zalnetro.cf.ui;

/**
 * Receives the raw progress and total, not a percentage.
 */
public interface OnProgressBarListener {
	/**
	 * 总进度和进度
	 * @param progress 进度
     * @param total 总进度
     */
    void onProgressChange(int progress,int total);
}
