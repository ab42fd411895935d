/*
 * Part of the replacement for the app's server, which cannot be had (see BackendServer): uploads of
 * pictures, videos and voice notes. The bytes stay in the Store and the replies name the URLs this
 * server serves them at (/files/<id>/<name>).
 */
package com.zalnetro.cf.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FileHandler implements Handler {

    @Override
    public void register(BackendServer server) {
        server.on("file/oneFileUpoload.do", this::oneFile);
        server.on("file/manyFileUpload.do", this::manyFiles);
        server.on("file/oneViedeoFileUpoload.do", this::oneVideo);
        server.on("file/uploadOneVoiceFile.do", this::oneFile);
    }

    /** file, userId: {fileId, filePath}. */
    private Reply oneFile(Call call) {
        List<Store.StoredFile> saved = save(call);
        if (saved.isEmpty()) {
            return Reply.fail("请选择文件");
        }
        return Reply.result(describe(call.store(), saved.get(0)));
    }

    /** file, userId: {fileId, filePath, coverPath}; a video has no picture of its own here, so the cover is the video. */
    private Reply oneVideo(Call call) {
        List<Store.StoredFile> saved = save(call);
        if (saved.isEmpty()) {
            return Reply.fail("请选择视频");
        }
        JsonObject result = describe(call.store(), saved.get(0));
        result.addProperty("coverPath", call.store().fileUrl(saved.get(0)));
        return Reply.result(result);
    }

    /** file (several), userId, dispatchId: {filePath[], cpFilePath[], fileIds "a,b"}; pictures are kept as sent. */
    private Reply manyFiles(Call call) {
        List<Store.StoredFile> saved = save(call);
        if (saved.isEmpty()) {
            return Reply.fail("请选择图片");
        }
        JsonArray filePath = new JsonArray();
        StringBuilder fileIds = new StringBuilder();
        for (Store.StoredFile file : saved) {
            filePath.add(call.store().fileUrl(file));
            fileIds.append(fileIds.length() == 0 ? "" : ",").append(file.id);
        }
        JsonObject result = new JsonObject();
        result.add("filePath", filePath);
        result.add("cpFilePath", filePath.deepCopy());
        result.addProperty("fileIds", fileIds.toString());
        return Reply.result(result);
    }

    private static List<Store.StoredFile> save(Call call) {
        List<Store.StoredFile> saved = new ArrayList<>();
        for (Call.Part part : call.files()) {
            saved.add(call.store().saveFile(part.fileName, part.contentType, part.bytes, call.param("userId")));
        }
        return saved;
    }

    private static JsonObject describe(Store store, Store.StoredFile file) {
        JsonObject result = new JsonObject();
        result.addProperty("fileId", file.id);
        result.addProperty("filePath", store.fileUrl(file));
        return result;
    }
}
