package com.jallero.qs.collections;

import static org.junit.Assert.assertEquals;

import android.databinding.ObservableList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObservableArrayListTest {

    /** Records each notification as "kind start count". */
    private static class Recorder extends ObservableList.OnListChangedCallback<ObservableList<String>> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onChanged(ObservableList<String> sender) {
            events.add("changed");
        }

        @Override
        public void onItemRangeChanged(ObservableList<String> sender, int start, int count) {
            events.add("changed " + start + " " + count);
        }

        @Override
        public void onItemRangeInserted(ObservableList<String> sender, int start, int count) {
            events.add("inserted " + start + " " + count);
        }

        @Override
        public void onItemRangeMoved(ObservableList<String> sender, int from, int to, int count) {
            events.add("moved");
        }

        @Override
        public void onItemRangeRemoved(ObservableList<String> sender, int start, int count) {
            events.add("removed " + start + " " + count);
        }
    }

    @Test
    public void resetWithReplacesContentWithOneRemovalAndOneInsertion() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        list.addAll(Arrays.asList("a", "b", "c"));
        Recorder recorder = new Recorder();
        list.setListener(recorder);

        list.resetWith(Arrays.asList("x", "y"));

        assertEquals(Arrays.asList("x", "y"), list);
        assertEquals(Arrays.asList("removed 0 3", "inserted 0 2"), recorder.events);
    }

    @Test
    public void setListenerReplacesTheEarlierListenerOnly() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder other = new Recorder();
        list.addOnListChangedCallback(other);
        list.setListener(first);
        list.setListener(second);

        list.add("a");

        assertEquals(0, first.events.size());
        assertEquals(Arrays.asList("inserted 0 1"), second.events);
        assertEquals(Arrays.asList("inserted 0 1"), other.events);
    }
}
