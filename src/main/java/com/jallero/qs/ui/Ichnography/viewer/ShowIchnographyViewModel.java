package com.jallero.qs.ui.Ichnography.viewer;

import android.app.Activity;
import android.databinding.ObservableField;

import com.jallero.image.ImageLoader;

import com.jallero.listener.GuardedAction;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.InspectScoreItem;
import com.jallero.qs.widget.imagedots.model.ImageMark;
import com.jallero.qs.widget.imagedots.model.MarkPoint;

public class ShowIchnographyViewModel {

  private DbManager repository;
  private Activity activity;

  public final ObservableField<ImageMark> markers = new ObservableField<>();
  public final GuardedAction placeholderAction = new GuardedAction<>(() -> {
  });

  public ShowIchnographyViewModel(Activity activity, DbManager repository) {
    this.repository = repository;
    this.activity = activity;
  }

  /**
   * For "verify_type", the title comes from the record's project name (creator) and the drawing name from its
   * remark. The mark's x comes from weight and its y from total score. Any other type returns ""
   * and leaves markers unchanged.
   */
  public String loadVerifyInfo(long id, String type) {
    String title = "";
    if ("verify_type".equals(type)) {
      InspectScoreItem temp = repository.getNoteById(id);
      title = temp.getCreator();
      String fileName = temp.getRemark();
      float x = temp.getWeight();
      float y = temp.getTotalScore();
      // 加载图纸图片并在其上标出记录的位置
      AttachmentTable one = repository.queryByName(fileName);
      // Without a matching attachment, the title is still returned but no image or mark is set.
      if (one != null) {
        ImageMark mark = new ImageMark();
        mark.setPoint(new MarkPoint(x, y));
        // The path is a local file or the server address the task lists hand on.
        ImageLoader.loadBitmap(activity, one.getFilePath(), bitmap -> {
          mark.setBitmap(bitmap);
          markers.set(mark);
        });
      }
    }
    return title;
  }


}
