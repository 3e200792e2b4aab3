/*
 * Backs the drawing editor: it looks up a drawing record by id, returns the record's name for the
 * toolbar, and publishes the drawing image through the observable markers field once the image has
 * loaded.
 */
package com.jallero.qs.ui.Ichnography.edit;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.jallero.image.ImageLoader;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.DrawingTable;
import com.jallero.qs.widget.imagedots.model.ImageMark;

public class IchnographyViewModel {
  private DbManager repository;
  private Context context;

  public final ObservableField<ImageMark> markers = new ObservableField<>();

  public IchnographyViewModel(Context context, DbManager repository) {
    this.context = context;
    this.repository = repository;
  }

  public String loadBuildingName(long id) {
    // The name is returned at once, while the image arrives later through the callback. With no
    // drawing file name or no matching attachment, markers is never set.
    DrawingTable temp = repository.getRecordById(id);
    String fileName = temp.getDrawing();
    // 有图纸时加载对应附件的图片
    if (!TextUtils.isEmpty(fileName)) {
      AttachmentTable one = repository.queryByName(fileName);
      if (one != null) {
        ImageMark mark = new ImageMark();
        // The path is a local file or the server address the task lists hand on.
        ImageLoader.loadBitmap(context, one.getFilePath(), bitmap -> {
          mark.setBitmap(bitmap);
          markers.set(mark);
        });
      }
    }
    return temp.getName();
  }
}
