/*
 * Exercises LeafNodeSet's type and encoding rules through its setters and getters. Filling the
 * last empty slot lowers an even type by one. SetEncoding against another set keeps a shared path,
 * turns differing ids into "-" and picks the type from the encoding and whether every slot is
 * filled. AddLNMember with a path and content sets encoding 1 only when both differ, and
 * SetComposite maps 3 to 7 and 4 to 8 while leaving 1 unchanged.
 */
package jallaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

public class LeafNodeSetTest {

    @Test
    public void CounterPromotesOptionalTypeWhenLastSlotFills() {
        // Each of 2, 4, 6 and 8 is tried on a two-slot set, so the type drops to 1, 3, 5 and 7
        // once both slots hold a member.
        for (byte Type = 2; Type <= 8; Type += 2) {
            LeafNodeSet aCol = new LeafNodeSet(new String[2], 0);
            aCol.SetLNType(Type);
            aCol.AddLNMember(0, "x");
            // One slot is still empty, so the type has not changed yet.
            assertEquals(Type, aCol.GetLNType());
            aCol.AddLNMember(1, "y");
            assertEquals(Type - 1, aCol.GetLNType());
        }
    }

    @Test
    public void SetEncodingMergesHeaderAndRetypes() {
        LeafNodeSet aCol = new LeafNodeSet(2, 1);
        LeafNodeSet Other = new LeafNodeSet(2, 2);
        aCol.SetPathId("/p");
        Other.SetPathId("/p");
        aCol.SetTypeSetId("1");
        Other.SetTypeSetId("2");
        aCol.SetContentId("c1");
        aCol.SetLNType((byte) 4);
        aCol.AddLNMember(0, "x");               // one of two slots filled
        // With encoding 1 and one slot still empty, type 4 is kept.
        aCol.SetEncoding((byte) 1, Other);
        assertEquals("/p", aCol.GetPathId());
        assertEquals("-", aCol.GetTypeSetId());
        assertEquals("-", aCol.GetContentId());
        assertEquals(4, aCol.GetLNType());      // OD
        aCol.SetEncoding((byte) 0, Other);
        assertEquals(2, aCol.GetLNType());      // OT
        aCol.AddLNMember(1, "y");               // all slots filled
        aCol.SetLNType((byte) 8);
        aCol.SetEncoding((byte) 1, Other);
        assertEquals(8, aCol.GetLNType());      // set and composite types stay
        aCol.SetLNType((byte) 4);
        aCol.SetEncoding((byte) 1, Other);
        assertEquals(3, aCol.GetLNType());      // MD
        aCol.SetEncoding((byte) 0, Other);
        assertEquals(1, aCol.GetLNType());      // MT
    }

    @Test
    public void AddLNMemberSplitsOnlyWhenPathAndContentDiffer() {
        LeafNodeSet aCol = new LeafNodeSet(3, 1);
        aCol.SetPathId("/p");
        aCol.SetContentId("c");
        aCol.SetEncoding((byte) 0);
        // Here the path matches and the content differs, and in the next call the reverse; neither
        // sets encoding 1, and only the third call, which differs in both, does.
        aCol.AddLNMember(0, "x", "/p", "d");
        aCol.AddLNMember(1, "x", "/q", "c");
        assertEquals(0, aCol.GetEncoding());
        aCol.AddLNMember(2, "x", "/q", "d");
        assertEquals(1, aCol.GetEncoding());
    }

    @Test
    public void CompositeAndEquality() {
        LeafNodeSet aCol = new LeafNodeSet("7");
        for (byte[] Pair : new byte[][] { { 3, 7 }, { 4, 8 }, { 1, 1 } }) {
            aCol.SetLNType(Pair[0]);
            aCol.SetComposite();
            assertEquals(Pair[1], aCol.GetLNType());
        }
        // Equality follows the constructor string, not the type changed above.
        assertEquals(new LeafNodeSet("7"), aCol);
        assertNotEquals(new LeafNodeSet("8"), aCol);
    }
}
