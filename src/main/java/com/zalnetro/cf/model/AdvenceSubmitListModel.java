/*
 * Serializable holder for one submitted item: its video and picture paths, file ids, machine line,
 * series and model, text content, cover, position and factory number, all set through one
 * constructor and exposed by getters and setters.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class AdvenceSubmitListModel implements Serializable {

    /**
     * Video identity and location are kept apart, in videoId and videoPath, alongside fileIds and
     * coverPath; they are all plain strings, with no format checked here.
     */
    private String videoId;
    private String fileIds;
    private String videoPath;
    /**
     * Only serializes if the List implementation passed in is itself serializable; for example
     * ArrayList is, and a non-serializable list makes writing the object fail.
     */
    private List<String> picPath;
    private String machineLine;
    private String machineSeries;
    private String machineModel;
    /**
     * Each machine level is stored both as a display name (machineLine, machineSeries) and as an
     * id (machineLineId, machineSeriesId); nothing here keeps the two in step.
     */
    private String machineSeriesId;
    private String modelNum;
    private String content;
    private String coverPath;
    private String machineLineId;
    private String position;
    private String factoryNum;

    public String getFactoryNum() {
        return factoryNum;
    }

    public void setFactoryNum(String factoryNum) {
        this.factoryNum = factoryNum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMachineLineId() {
        return machineLineId;
    }

    public void setMachineLineId(String machineLineId) {
        this.machineLineId = machineLineId;
    }

    /**
     * Takes all fourteen values in field order; most are Strings, so swapping two arguments
     * compiles silently and puts values in the wrong fields.
     */
    public AdvenceSubmitListModel(String videoId, String fileIds, String videoPath, List<String> picPath, String machineLine, String machineSeries, String machineModel, String machineSeriesId, String modelNum, String content, String coverPath, String machineLineId, String position, String factoryNum) {
        this.videoId = videoId;
        this.fileIds = fileIds;
        this.videoPath = videoPath;
        // The caller's list is stored as is, so later changes to it show up in this object, and
        // the other way round.
        this.picPath = picPath;
        this.machineLine = machineLine;
        this.machineSeries = machineSeries;
        this.machineModel = machineModel;
        this.machineSeriesId = machineSeriesId;
        this.modelNum = modelNum;
        this.content = content;
        this.coverPath = coverPath;
        this.machineLineId = machineLineId;
        this.position = position;
        this.factoryNum = factoryNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getPicPath() {
        return picPath;
    }

    public void setPicPath(List<String> picPath) {
        this.picPath = picPath;
    }

    public String getMachineLine() {
        return machineLine;
    }

    public void setMachineLine(String machineLine) {
        this.machineLine = machineLine;
    }

    public String getMachineSeries() {
        return machineSeries;
    }

    public void setMachineSeries(String machineSeries) {
        this.machineSeries = machineSeries;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public String getMachineSeriesId() {
        return machineSeriesId;
    }

    public void setMachineSeriesId(String machineSeriesId) {
        this.machineSeriesId = machineSeriesId;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
