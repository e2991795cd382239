/*
 * Checks the value rules of plain entity classes without Android. Books are one by book id
 * whatever their other fields hold, and pens by address alone. Question images are equal by id but
 * ordered by their sort field. Menu flags decide visibility, and a listen word serialises its
 * fields as JSON through toString.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class EntityBehaviourTest {

    @Test
    public void booksEqualByIdAndPensByAddress() {
        SHSBookEntity a = new SHSBookEntity();
        a.setBook_id(7);
        a.setBook_name("语文");
        SHSBookEntity b = new SHSBookEntity(true);
        b.setBook_id(7);
        Set<SHSBookEntity> books = new HashSet<>();
        books.add(a);
        books.add(b);
        // Both books carry id 7, so the set keeps one, even though only a has a name and b came
        // from the boolean constructor.
        assertEquals(1, books.size());
        b.setBook_id(8);
        assertNotEquals(a, b);
        // A book whose result type was never set reports the no-activation constant.
        assertEquals(QrCodeRspJumpEntity.ACTIVATE_TYPE_NO_NEED_0, a.getResult_type());

        PenEntity p1 = new PenEntity();
        p1.setAddress("AA:BB");
        p1.setBattery(10);
        PenEntity p2 = new PenEntity();
        p2.setAddress("AA:BB");
        // Battery differs, yet the pens are equal and hash alike, because only the address takes
        // part.
        assertEquals(p1, p2);
        assertEquals(p1.hashCode(), p2.hashCode());
        p2.setAddress("CC:DD");
        assertNotEquals(p1, p2);
    }

    @Test
    public void menuFlagsShowWhenSetToOne() {
        SHSBookFunctionMenuEntity menu = new SHSBookFunctionMenuEntity();
        assertTrue(menu.isShowMenu());
        menu.setMedal_gift_menu_show(0);
        // isShowMenu ignores the medal flag, but it turns false once the learn report flag is
        // null, and a null flag also hides that report's own entry.
        assertTrue(menu.isShowMenu());
        assertFalse(menu.isShowMedalAndWishMenu());
        menu.setLearn_report_menu_show(null);
        assertFalse(menu.isShowMenu());
        assertFalse(menu.isShowLearnReportMenu());
    }

    @Test
    public void listenWordWritesItsJson() {
        CNListenWordEntity word = new CNListenWordEntity();
        word.setWord("春");
        word.setWordType("1");
        word.setWordViewSize(2);
        word.setWordViewRightMargin(5);
        word.setSplitViewGrow(0);
        word.setWordTeamLength(3);
        word.setWordOrderInTeam(1);

        // toString must produce valid JSON carrying each set value under its field name.
        JsonObject json = JsonParser.parseString(word.toString()).getAsJsonObject();
        assertEquals("春", json.get("word").getAsString());
        assertEquals("5", json.get("wordViewRightMargin").getAsString());
        assertEquals(3, json.get("wordTeamLength").getAsInt());
    }

    private static QuestionImageInfo image(int id, int sort) {
        QuestionImageInfo info = new QuestionImageInfo();
        info.id = id;
        info.sort = sort;
        return info;
    }

    @Test
    public void questionImagesAreOneByIdAndOrderedBySort() {
        QuestionImageInfo a = image(1, 3);
        QuestionImageInfo b = image(2, 1);
        QuestionImageInfo c = image(1, 2);
        // a and c share id 1, so the set holds two entries although their sort values differ.
        assertEquals(2, new HashSet<>(Arrays.asList(a, b, c)).size());
        List<QuestionImageInfo> list = new ArrayList<>(Arrays.asList(a, b, c));
        Collections.sort(list);
        // Sorting uses sort alone, ascending: b (1), then c (2), then a (3).
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(list.get(0).sort, list.get(1).sort, list.get(2).sort));
        // compareTo takes any object, and a non-image argument ends in a runtime exception.
        assertThrows(RuntimeException.class, () -> a.compareTo("1"));
    }
}
