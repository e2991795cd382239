/*
 * Writes an entity into a Parcel and reads it back through roundTrip, then compares fields to pin
 * down what a parcel carries. For ReciteWordEntity the fields the test sets mostly survive, but
 * reviewTimes comes back 0 and the question list null; AnchorEntity keeps every field set here.
 */
package com.pelbelor.xxxx.aphone.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbelor.xxxx.aphone.english.entity.recite.WordQuestionEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.AnchorEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T item) {
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class before the fields so readParcelable can rebuild the
        // right type with the given class loader; the position is reset to 0 first, or reading
        // would start after the written data.
        parcel.writeParcelable(item, 0);
        parcel.setDataPosition(0);
        T back = (T) parcel.readParcelable(item.getClass().getClassLoader());
        parcel.recycle();
        return back;
    }

    @Test
    public void reciteWordKeepsItsParcelledFields() {
        ReciteWordEntity word = new ReciteWordEntity("苹果", "apple", "https://a.example/apple.mp3");
        word.id = 11;
        word.sentence_text = new ArrayList<>(Arrays.asList("An apple.", "Two apples."));
        word.isNeedCommitStudy = false;
        word.if_in_glossary = ReciteWordEntity.GLOSSARY_IN;
        word.learning_status = ReciteWordEntity.LEARNING_STATUS_BLURRY;
        word.reviewTimes = 3;
        word.questions = new ArrayList<>(Arrays.asList(new WordQuestionEntity()));

        ReciteWordEntity back = roundTrip(word);
        // Equal toString output shows the fields it prints came back the same.
        assertEquals(word.toString(), back.toString());
        assertFalse(back.isNeedCommitStudy);
        assertEquals(ReciteWordEntity.GLOSSARY_IN, back.if_in_glossary);
        assertEquals(ReciteWordEntity.LEARNING_STATUS_BLURRY, back.learning_status);
        // reviewTimes 3 and the question list do not travel: they come back as 0 and null.
        assertEquals(0, back.reviewTimes);
        assertNull(back.questions);
    }

    @Test
    public void anchorKeepsEveryField() {
        AnchorEntity anchor = new AnchorEntity();
        anchor.itemType = 2;
        anchor.position_y = 0.75;
        // 1L << 40 is 1099511627776, beyond the int range, so an id written or read as an int
        // would not match.
        anchor.id = 1L << 40;
        anchor.name = "锚点";
        anchor.isEditing = true;
        anchor.taskId = 99L;
        anchor.displayed = true;

        AnchorEntity back = roundTrip(anchor);
        assertEquals(2, back.getItemType());
        // A delta of 0 needs the double back exactly.
        assertEquals(0.75, back.position_y, 0);
        assertEquals(1L << 40, back.id);
        assertEquals("锚点", back.name);
        assertTrue(back.isEditing);
        assertEquals(99L, back.taskId);
        assertTrue(back.displayed);
    }
}
