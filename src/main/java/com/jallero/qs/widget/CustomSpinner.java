/*
 * A text view that acts as a drop-down. A click opens a popup under it holding a vertical
 * RecyclerView of SpinnerModel entries. Choosing an entry shows its name, reports it to the
 * OnItemSelectListener and closes the popup. The entry list starts with one default entry of id
 * -1, which is also the initial selection. The drop-down content view is inflated once and reused
 * by each popup that showPopup creates.
 */
package com.jallero.qs.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallero.qs.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinner extends AppCompatTextView {

    private PopupWindow popupWindow;

    private LayoutInflater inflater;

    private List<SpinnerModel> models;

    private SpinnerAdapter adapter;

    private OnItemSelectListener listener;

    /**
     * Changed by setCurrentItem. A tap in the drop-down shows the tapped name but leaves this
     * field as it was.
     */
    private SpinnerModel selectedModel;

    public SpinnerModel getCurrentModel(){
        return selectedModel;
    }

    /**
     * Only the upper bound is checked. A position at or past the list size is ignored, while a
     * negative one reaches models.get and throws IndexOutOfBoundsException. The listener is
     * notified here, just as on a tap.
     */
    public void setCurrentItem(int position){
        if(position<models.size()){
            selectedModel = models.get(position);
            setText(selectedModel.getName());
            if(null != listener){
                listener.onItemSelected(position,selectedModel);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, SpinnerModel model);
    }

    private View dropDownView;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Inflated with no parent so it can become the popup's content; it is built once and
        // shared by every popup.
        dropDownView = inflater.inflate(R.layout.layout_drop_down_list, null);
        models = new ArrayList<>();
        SpinnerModel model = new SpinnerModel();
        model.setId(-1);
        model.setName("全部");
        selectedModel = model;
        models.add(model);
        // Runs after dropDownView and models exist, since the list is found in that view and the
        // adapter reads models.
        initList();
    }

    private void initList() {
        RecyclerView recyclerView = dropDownView.findViewById(R.id.spinner_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SpinnerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean performClick() {
        showPopup();
        return super.performClick();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // External click listeners are ignored; clicks open the drop-down in performClick
    }

    @Override
    public boolean performContextClick() {
        return super.performContextClick();
    }


    private void showPopup() {
        // A new popup is made on each click. Passing true makes it focusable, and with outside
        // touches enabled a tap outside dismisses it. The width is then narrowed from MATCH_PARENT
        // to this view's width, so the list lines up under it.
        popupWindow = new PopupWindow(dropDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(getWidth());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setFocusable(true);
        popupWindow.showAsDropDown(this);
    }

    public static class SpinnerModel {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Binds models by position into item_spinner rows. createItemHolder inflates without attaching
     * because RecyclerView adds the row itself.
     */
    private class SpinnerAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((SpinnerViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public SpinnerViewHolder createItemHolder(ViewGroup parent, int viewType){
            View itemView = inflater.inflate(R.layout.item_spinner, parent, false);
            return new SpinnerViewHolder(itemView);
        }

        public void bindItemHolder(SpinnerViewHolder holder, int position){
            SpinnerModel model = models.get(position);
            holder.nameView.setText(model.getName());
            // The handler keeps the position and model seen at bind time. It notifies the
            // listener, dismisses the latest popup held in popupWindow, and shows the name.
            holder.itemView.setOnClickListener(v -> {
                if(listener!=null) listener.onItemSelected(position,model);
                if(popupWindow!=null) popupWindow.dismiss();
                setText(model.getName());
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        public class SpinnerViewHolder extends RecyclerView.ViewHolder {

            View itemView;
            TextView nameView;

            public SpinnerViewHolder(View itemView) {
                super(itemView);
                this.itemView  = itemView;
                nameView = itemView.findViewById(R.id.name_tv);
            }
        }
    }
}
