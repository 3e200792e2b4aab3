/*
 * Copies the safety-inspection records of a fetched InspectVerifyEntity into InspectScoreItem rows
 * and replaces the local table with them. Both save methods build the whole list first, and only
 * then empty the table and store the new rows. They share the same field mapping, except that the
 * compat version leaves name unset and empties the table through a different DbManager call.
 * joinImages flattens image URL lists into comma-separated strings.
 */
package com.jallero.qs.util;

import android.content.Context;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreItem;
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SafeEntityDbWriter {

    /*
    * 保存请求到的数据到该表
    * */
    public static void saveSafeEntities(Context context, InspectVerifyEntity inspectVerifyEntity) {
        // getSafe is called on the response and then on its wrapper to reach the record list. Each
        // record is mapped onto item columns whose names do not match their content. The UUID goes
        // to name and the inspect text to uuid. The inspect, correct and validate image lists go
        // to imageUrl, code and detail, Y and X go to totalScore and weight, and the
        // responsibility unit and person go to syncTime, signature, expireTime and attachment.
        // Code that reads these rows back has to use this same mapping.
        List<InspectVerifyEntity.SafeEntityX.SafeEntity> safeEntities = inspectVerifyEntity.getSafe().getSafe();
        List<InspectScoreItem> inspectScoreItems = new ArrayList<>();
        for (InspectVerifyEntity.SafeEntityX.SafeEntity safeEntity : safeEntities) {
            InspectScoreItem inspectScoreItem = new InspectScoreItem();
            inspectScoreItem.setId(safeEntity.getId());//问题ID
            inspectScoreItem.setName(safeEntity.getUUID());
            // Project and problem ids are stored as text through String.valueOf, so 12 becomes
            // "12".
            inspectScoreItem.setCreatorOrg(String.valueOf(safeEntity.getProjectId()));
            inspectScoreItem.setCreator(safeEntity.getProjectName());
            inspectScoreItem.setStartTime(safeEntity.getDeadLine()); //日期
            inspectScoreItem.setCreatorId(safeEntity.getBuildingId());
            inspectScoreItem.setBuildingName(safeEntity.getBuildingName());
            inspectScoreItem.setRemark(safeEntity.getBuildingImage());
            inspectScoreItem.setAddress(String.valueOf(safeEntity.getProblemId()));
            inspectScoreItem.setProblemName(safeEntity.getProblemName());
            inspectScoreItem.setImagePath(safeEntity.getProblemSupply()); //补充问题
            inspectScoreItem.setStatus(safeEntity.getSafeLevel()); //问题级别
            inspectScoreItem.setTitle(safeEntity.getSafeLevelName());
            inspectScoreItem.setType(safeEntity.getStage());
            inspectScoreItem.setUserName(safeEntity.getStageName());//问题阶段名称
            inspectScoreItem.setDeadline(safeEntity.getInspectTime());//检查时间
            inspectScoreItem.setTag(safeEntity.getInspectUser());//检查人
            inspectScoreItem.setUuid(safeEntity.getInspectText());//检查描述
            // All three image lists pass through joinImages, so each must be non-null for the
            // record to be mapped.
            inspectScoreItem.setImageUrl(joinImages(safeEntity.getInspectImage()));//检查描述-图片地址
            inspectScoreItem.setFinishTime(safeEntity.getCorrectTime());
            inspectScoreItem.setReviewer(safeEntity.getCorrectText()); // 整改描述
            inspectScoreItem.setOwnerName(safeEntity.getCorrectUser());//整改人
            inspectScoreItem.setCode(joinImages(safeEntity.getCorrectImage()));//整改描述-图片地址
            inspectScoreItem.setLocation(safeEntity.getValidateText()); //复查描述
            inspectScoreItem.setUpdateTime(safeEntity.getValidateTime());//复查时间
            inspectScoreItem.setOwnerOrg(safeEntity.getValidateUser());//复查人
            inspectScoreItem.setDetail(joinImages(safeEntity.getValidateImage()));//复查描述-图片地址
            inspectScoreItem.setTotalScore(safeEntity.getPositionY()); //Y轴
            inspectScoreItem.setWeight(safeEntity.getPositionX()); //X轴
            inspectScoreItem.setSyncTime(safeEntity.getResponsibilityUnitId());
            inspectScoreItem.setSignature(safeEntity.getResponsibilityUnitName());
            inspectScoreItem.setExpireTime(safeEntity.getResponsibilityPeopleId());
            inspectScoreItem.setAttachment(safeEntity.getResponsibilityPeople());
            inspectScoreItem.setExtra(safeEntity.getUrl());
            inspectScoreItems.add(inspectScoreItem);  // 记录在数组中
        }
        // The table is emptied only after every record has been mapped, so an exception during
        // mapping, such as a null image list reaching joinImages, leaves the old rows in place.
        DbManager.getInstance(context).clearNotes();
        DbManager.getInstance(context).saveNotes(inspectScoreItems);  //保存到数据库
    }

    /*
    * 保存请求到的数据到该表（不写入UUID）
    * */
    public static void saveSafeEntitiesCompat(Context context, InspectVerifyEntity inspectVerifyEntity) {
        List<InspectVerifyEntity.SafeEntityX.SafeEntity> safeEntities = inspectVerifyEntity.getSafe().getSafe();
        List<InspectScoreItem> inspectScoreItems = new ArrayList<>();
        for (InspectVerifyEntity.SafeEntityX.SafeEntity safeEntity : safeEntities) {
            InspectScoreItem inspectScoreItem = new InspectScoreItem();
            inspectScoreItem.setId(safeEntity.getId());//问题ID
            inspectScoreItem.setCreatorOrg(String.valueOf(safeEntity.getProjectId()));
            inspectScoreItem.setCreator(safeEntity.getProjectName());
            inspectScoreItem.setStartTime(safeEntity.getDeadLine()); //日期
            inspectScoreItem.setCreatorId(safeEntity.getBuildingId());
            inspectScoreItem.setBuildingName(safeEntity.getBuildingName());
            inspectScoreItem.setRemark(safeEntity.getBuildingImage());
            inspectScoreItem.setAddress(String.valueOf(safeEntity.getProblemId()));
            inspectScoreItem.setProblemName(safeEntity.getProblemName());
            inspectScoreItem.setImagePath(safeEntity.getProblemSupply()); //补充问题
            inspectScoreItem.setStatus(safeEntity.getSafeLevel()); //问题级别
            inspectScoreItem.setTitle(safeEntity.getSafeLevelName());
            inspectScoreItem.setType(safeEntity.getStage());
            inspectScoreItem.setUserName(safeEntity.getStageName());//问题阶段名称
            inspectScoreItem.setDeadline(safeEntity.getInspectTime());//检查时间
            inspectScoreItem.setTag(safeEntity.getInspectUser());//检查人
            inspectScoreItem.setUuid(safeEntity.getInspectText());//检查描述
            inspectScoreItem.setImageUrl(joinImages(safeEntity.getInspectImage()));//检查描述-图片地址
            inspectScoreItem.setFinishTime(safeEntity.getCorrectTime());
            inspectScoreItem.setReviewer(safeEntity.getCorrectText()); // 整改描述
            inspectScoreItem.setOwnerName(safeEntity.getCorrectUser());//整改人
            inspectScoreItem.setCode(joinImages(safeEntity.getCorrectImage()));//整改描述-图片地址
            inspectScoreItem.setLocation(safeEntity.getValidateText()); //复查描述
            inspectScoreItem.setUpdateTime(safeEntity.getValidateTime());//复查时间
            inspectScoreItem.setOwnerOrg(safeEntity.getValidateUser());//复查人
            inspectScoreItem.setDetail(joinImages(safeEntity.getValidateImage()));//复查描述-图片地址
            inspectScoreItem.setTotalScore(safeEntity.getPositionY()); //Y轴
            inspectScoreItem.setWeight(safeEntity.getPositionX()); //X轴
            inspectScoreItem.setSyncTime(safeEntity.getResponsibilityUnitId());
            inspectScoreItem.setSignature(safeEntity.getResponsibilityUnitName());
            inspectScoreItem.setExpireTime(safeEntity.getResponsibilityPeopleId());
            inspectScoreItem.setAttachment(safeEntity.getResponsibilityPeople());
            inspectScoreItem.setExtra(safeEntity.getUrl());
            inspectScoreItems.add(inspectScoreItem);  // 记录在数组中
        }
        // As in saveSafeEntities, the table is emptied only after the list is complete, but here
        // through deleteAllNotes rather than clearNotes.
        DbManager.getInstance(context).deleteAllNotes();
        DbManager.getInstance(context).saveNotes(inspectScoreItems);  //保存到数据库
    }

    /**
     * Appends each entry followed by a comma, then removes the final comma. For example, [a.jpg,
     * b.jpg] gives a.jpg,b.jpg, and an empty list gives an empty string. A null list throws
     * NullPointerException in the loop, a null entry is written as the text null, and empty
     * entries leave adjacent commas.
     */
    public static String joinImages(List<String> images) {
        StringBuilder sb = new StringBuilder();
        for (String s: images) {
            sb.append(s);
            sb.append(",");
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

}
