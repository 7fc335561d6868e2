/*
 * Applies one fixed, branch-free boolean circuit to the words of a shared CipherState, treating
 * every bit position of those words independently. The only state the class holds is the
 * CipherState reference given to its constructor. transform reads that object's fields and
 * overwrites them in place, and it returns nothing. Many fields serve as inputs, as outputs and as
 * scratch slots, so the result depends entirely on the exact order of the assignments. A second
 * call starts from whatever values the first call left behind.
 */
package unnamed;

/**
 * Updates the words of a {@link CipherState} with a fixed sequence of AND, OR and XOR operations.
 * The byte array arguments are ignored.
 */
final class BitsliceRoundFunction implements BlockTransform {
    /**
     * Keeps the reference it is given rather than a copy, so every word the transform changes is
     * visible to all other holders of the same CipherState.
     */
    private BitsliceRoundFunction(CipherState state) {
        this.state = state;
    }

    /**
     * Package-visible way to build the transform; it delegates so that the state field is assigned
     * in exactly one place.
     */
    BitsliceRoundFunction(CipherState state, byte unused) {
        this(state);
    }

    /**
     * Runs the whole circuit in one straight pass with no loops or branches, so every call
     * performs the same operations whatever the data. Only &, |, ^ and ~ are used, so each bit
     * lane of the words is computed without any influence from the other lanes. Calls must not
     * overlap on one CipherState, because nearly every step reads words written by earlier steps.
     */
    @Override
    public final void transform(final byte[] output, final byte[] input) {
        // Worked lane: if s34 is 1 in a lane, this clears s67 there, and after the next three
        // steps s67 becomes (s139 | s105) ^ s69 in that lane; if s34 is 0, the old s67 bit takes
        // part as well.
        state.s67 &= ~state.s34;
        state.s67 ^= state.s139;
        state.s67 |= state.s105;
        state.s67 ^= state.s69;
        // s64 and then s45 absorb the fresh s67, so s45 ends up depending on s34, s139, s105 and
        // s69; updating s45 before s64 would feed it the old s64.
        state.s64 ^= state.s67;
        state.s45 ^= state.s64;
        // A second chain builds s114 from s2, s94, s34 and s152, then passes it through s96,
        // masked by s10 and offset by s141, into s43.
        state.s114 |= state.s2;
        state.s114 ^= state.s94;
        state.s114 |= state.s34;
        state.s114 ^= state.s152;
        state.s96 ^= state.s114;
        state.s96 &= state.s10;
        state.s96 ^= state.s141;
        state.s43 ^= state.s96;
        // After s78 and s30 are mixed, s78 becomes a scratch slot and is overwritten with s30 &
        // s0, which uses the s30 value updated just before.
        state.s78 ^= state.s116;
        state.s30 ^= state.s78;
        state.s78 = state.s30 & state.s0;
        state.s116 = state.s62 & ~state.s78;
        // s96 and s141 begin as the same product s62 & s78; s141 is then narrowed against s54,
        // while s96 keeps the plain product for later XORs.
        state.s96 = state.s62 & state.s78;
        state.s141 = state.s62 & state.s78;
        state.s141 = state.s54 & ~state.s141;
        state.s114 = state.s54 & state.s78;
        // Because s78 now equals s30 & s0, s152 = s0 & ~(s30 & s0) reduces to s0 & ~s30. For
        // example, a lane with s0 = 1 and s30 = 0 gives 1; every other combination gives 0.
        state.s152 = state.s0 & ~state.s78;
        // s94, s64, s67 and the new s152 all start from s62 & ~s152, so the old s152 has to be
        // read three times before the last of these assignments replaces it.
        state.s94 = state.s62 & ~state.s152;
        state.s64 = state.s62 & ~state.s152;
        state.s64 ^= state.s30;
        state.s67 = state.s62 & ~state.s152;
        state.s67 ^= state.s78;
        state.s67 |= state.s54;
        state.s152 = state.s62 & ~state.s152;
        // s69 and s139 are built from s30, s160, s163, s38, s108 and s6. s139 finishes by
        // absorbing this first s69, after which s69 is rebuilt from scratch.
        state.s69 = state.s30 | state.s160;
        state.s69 ^= state.s163;
        state.s69 ^= state.s38;
        state.s139 = state.s108 & ~state.s30;
        state.s139 &= state.s38;
        state.s139 ^= state.s163;
        state.s139 &= ~state.s6;
        state.s139 ^= state.s69;
        state.s69 = state.s160 & ~state.s30;
        state.s69 ^= state.s59;
        state.s69 &= state.s38;
        // s97 = s30 | s0 is a temporary. s87, s111 and s162 each derive from it before the slot is
        // reused for s116 ^ s54.
        state.s97 = state.s30 | state.s0;
        state.s87 = state.s62 & ~state.s97;
        state.s87 ^= state.s97;
        state.s87 = state.s54 & ~state.s87;
        state.s111 = state.s62 & state.s97;
        state.s111 ^= state.s30;
        state.s114 ^= state.s111;
        state.s114 |= state.s38;
        state.s111 &= state.s54;
        state.s162 = state.s97 | state.s54;
        state.s116 ^= state.s97;
        state.s97 = state.s116 ^ state.s54;
        // s18 = s30 & ~s0 feeds s152, s130, s111, s96 and s116 before it is rebuilt as (s62 & s18)
        // ^ (s30 ^ s0).
        state.s18 = state.s30 & ~state.s0;
        state.s152 ^= state.s18;
        state.s152 &= ~state.s54;
        state.s152 ^= state.s153;
        state.s130 = state.s18 ^ state.s62;
        state.s111 ^= state.s130;
        state.s130 = state.s18 & ~state.s54;
        state.s130 ^= state.s116;
        state.s130 |= state.s38;
        state.s96 ^= state.s18;
        state.s116 = state.s62 & state.s18;
        state.s116 ^= state.s78;
        state.s116 = state.s54 & ~state.s116;
        state.s116 ^= state.s96;
        state.s116 &= ~state.s38;
        state.s116 ^= state.s97;
        state.s18 = state.s62 & state.s18;
        state.s97 = state.s30 ^ state.s0;
        state.s18 ^= state.s97;
        state.s67 ^= state.s18;
        state.s67 &= ~state.s38;
        state.s96 = state.s62 & state.s97;
        state.s96 ^= state.s78;
        state.s99 = state.s62 & ~state.s97;
        state.s99 ^= state.s78;
        // (s60 & ~s30) ^ s60 equals s60 & s30. With s60 = 1 and s30 = 1, the first term is 0 and
        // the XOR gives 1; with s30 = 0, the two 1s cancel to 0.
        state.s78 = state.s60 & ~state.s30;
        state.s78 ^= state.s60;
        state.s78 &= state.s38;
        state.s78 ^= state.s30;
        state.s78 &= ~state.s6;
        state.s78 ^= state.s30;
        // The term masked by ~s78 under s14 is merged later through s94 into s29, so s78 must keep
        // this value until that point.
        state.s78 = state.s14 & ~state.s78;
        // s147 = s0 & ~s30 is the value s152 held earlier; it is recomputed here because s152 has
        // been overwritten since.
        state.s147 = state.s0 & ~state.s30;
        state.s144 = state.s62 & state.s147;
        state.s66 = state.s54 & ~state.s144;
        state.s66 ^= state.s64;
        state.s66 |= state.s38;
        state.s66 ^= state.s111;
        state.s144 &= state.s54;
        state.s144 ^= state.s99;
        // s99 is built twice from s62 & s147, because the first result is consumed into s141
        // before the slot is reused.
        state.s99 = state.s62 & state.s147;
        state.s99 ^= state.s97;
        state.s141 ^= state.s99;
        state.s141 |= state.s38;
        state.s99 = state.s62 & state.s147;
        state.s99 ^= state.s147;
        state.s99 &= state.s54;
        state.s99 ^= state.s18;
        state.s130 ^= state.s99;
        // s46 gates the combined s130 before the XOR with s66; the result is what gets merged into
        // s121.
        state.s130 &= state.s46;
        state.s130 ^= state.s66;
        // s121 is updated in place, and the next steps read its new value into s161, s76 and s130,
        // so they must stay after this update.
        state.s121 ^= state.s130;
        state.s161 |= state.s121;
        state.s76 &= ~state.s121;
        state.s130 = state.s121 | state.s157;
        state.s66 = state.s54 & state.s147;
        state.s66 ^= state.s153;
        state.s66 &= ~state.s38;
        state.s66 ^= state.s144;
        state.s66 = state.s46 & ~state.s66;
        state.s66 ^= state.s116;
        // The updated s9 drives a sub-circuit over s9, s134, s115 and s89, which feeds s137, s151,
        // s164, s158, s86, s124, s64 and s111.
        state.s9 ^= state.s66;
        state.s66 = state.s9 & state.s134;
        // s116 and s144 start equal to (s9 & s134) & ~s115 and diverge later, when each absorbs a
        // different term.
        state.s116 = state.s66 & ~state.s115;
        state.s144 = state.s66 & ~state.s115;
        state.s137 ^= state.s66;
        state.s66 = state.s9 & ~state.s134;
        state.s153 = state.s66 & ~state.s115;
        state.s153 ^= state.s66;
        state.s99 = state.s66 ^ state.s115;
        state.s18 = state.s89 & ~state.s99;
        state.s97 = state.s89 & state.s99;
        state.s97 ^= state.s137;
        state.s66 &= state.s89;
        state.s66 ^= state.s153;
        // s153 = s134 ^ s9 is kept for s137, for the in-place update of s151 and for the later
        // rebuild of s151.
        state.s153 = state.s134 ^ state.s9;
        state.s137 = state.s153 & ~state.s89;
        state.s151 ^= state.s153;
        state.s111 = state.s89 & state.s151;
        state.s64 = state.s89 & ~state.s151;
        state.s64 ^= state.s9;
        // With s74 = s134 | s9, the next step s124 = s74 & ~s9 reduces to s134 & ~s9. For example,
        // s134 = 1 and s9 = 0 gives 1.
        state.s74 = state.s134 | state.s9;
        state.s124 = state.s74 & ~state.s9;
        state.s143 = state.s89 | state.s124;
        state.s143 ^= state.s99;
        // s164 absorbs s124, then s124 is rebuilt from this new s164, and only afterwards is s164
        // masked by s89; both reads must come before the masking.
        state.s164 ^= state.s124;
        state.s124 = state.s164 & state.s89;
        state.s124 ^= state.s9;
        state.s164 &= state.s89;
        state.s116 ^= state.s74;
        state.s164 ^= state.s116;
        state.s86 ^= state.s74;
        state.s86 &= ~state.s89;
        state.s116 = state.s9 & ~state.s115;
        state.s116 ^= state.s134;
        state.s116 &= ~state.s89;
        state.s116 ^= state.s151;
        state.s151 = state.s134 & ~state.s9;
        state.s144 ^= state.s151;
        state.s18 ^= state.s144;
        state.s144 = state.s151 & ~state.s115;
        state.s144 ^= state.s74;
        state.s111 ^= state.s144;
        state.s137 ^= state.s144;
        state.s151 &= ~state.s115;
        state.s151 ^= state.s9;
        // s158 is updated in place here; later it is OR-ed with s96 and then masked by s63 before
        // it updates s40.
        state.s158 ^= state.s151;
        state.s151 = state.s9 ^ state.s115;
        state.s151 = state.s89 | state.s151;
        state.s151 ^= state.s153;
        // s94 combines s147, s54 and s96 into a term that is XORed into s67.
        state.s94 ^= state.s147;
        state.s94 &= state.s54;
        state.s94 ^= state.s96;
        state.s67 ^= state.s94;
        // The old s126 is read here and replaced only afterwards. The s94 term built from s126,
        // s30, s38 and s6 later joins s69 and then s78.
        state.s94 = state.s126 ^ state.s30;
        state.s94 &= ~state.s38;
        state.s94 ^= state.s126;
        state.s94 |= state.s6;
        // s126 = s60 & ~s30 feeds both the in-place update of s65 and the construction of s96.
        state.s126 = state.s60 & ~state.s30;
        state.s65 ^= state.s126;
        state.s65 |= state.s6;
        state.s96 = state.s126 & state.s38;
        state.s96 ^= state.s163;
        state.s96 |= state.s6;
        state.s96 ^= state.s126;
        state.s96 &= state.s14;
        state.s96 ^= state.s139;
        // s96 absorbs s33 and becomes the pivot of the next sub-circuit: s164, s158, s124, s18,
        // s64, s111 and s86 are each masked by s96 or by its complement.
        state.s96 ^= state.s33;
        state.s164 &= ~state.s96;
        state.s164 ^= state.s137;
        // s137 first holds s96 & ~s41 for s139 and s13, then is reset to s41 | s96 for s126, s163,
        // s147, s128, s144 and s131.
        state.s137 = state.s96 & ~state.s41;
        state.s139 = state.s57 & state.s137;
        state.s137 ^= state.s57;
        state.s13 ^= state.s137;
        state.s158 |= state.s96;
        state.s137 = state.s41 | state.s96;
        state.s126 = state.s57 & ~state.s137;
        state.s126 ^= state.s96;
        state.s126 &= state.s3;
        state.s163 = state.s57 & state.s137;
        state.s147 = state.s57 & ~state.s137;
        state.s153 = state.s3 & ~state.s147;
        state.s153 ^= state.s128;
        state.s128 = state.s137 & ~state.s96;
        state.s144 = state.s137 ^ state.s57;
        state.s74 = state.s3 | state.s144;
        // s131 absorbs s137 in place and is folded into s126, and only then is the slot rebuilt as
        // s96 & s41.
        state.s131 ^= state.s137;
        state.s126 ^= state.s131;
        state.s131 = state.s96 & state.s41;
        state.s99 = state.s3 | state.s131;
        state.s100 = state.s131 ^ state.s57;
        state.s100 ^= state.s3;
        // With s131 = s96 & s41, the product s96 & ~s131 equals s96 & ~s41. That value updates
        // s139, s72 and s150 in place.
        state.s138 = state.s96 & ~state.s131;
        state.s139 ^= state.s138;
        state.s72 ^= state.s138;
        state.s72 |= state.s3;
        state.s72 ^= state.s57;
        state.s150 ^= state.s138;
        state.s138 = state.s3 & ~state.s150;
        // s106 = s41 ^ s96 serves s163 and s155 before being reshaped, with s57, s137, s3 and
        // s147, into its final form.
        state.s106 = state.s41 ^ state.s96;
        state.s163 ^= state.s106;
        state.s163 |= state.s3;
        state.s155 = state.s57 & state.s106;
        state.s155 ^= state.s131;
        state.s155 &= ~state.s3;
        state.s155 ^= state.s150;
        state.s150 = state.s57 & state.s106;
        state.s150 ^= state.s128;
        state.s150 = state.s3 & ~state.s150;
        state.s106 = state.s57 & ~state.s106;
        state.s106 ^= state.s137;
        state.s106 |= state.s3;
        state.s106 ^= state.s147;
        // s79 is updated with s96, and the new value is passed straight into s163 and s127.
        state.s79 ^= state.s96;
        state.s163 ^= state.s79;
        state.s127 ^= state.s79;
        state.s124 |= state.s96;
        state.s124 ^= state.s66;
        state.s66 = state.s3 & ~state.s96;
        state.s66 ^= state.s139;
        state.s18 &= ~state.s96;
        state.s18 ^= state.s97;
        state.s64 &= ~state.s96;
        state.s64 ^= state.s151;
        state.s151 = state.s57 & ~state.s96;
        state.s151 ^= state.s96;
        state.s150 ^= state.s151;
        state.s151 |= state.s3;
        state.s111 &= ~state.s96;
        state.s111 ^= state.s116;
        state.s86 |= state.s96;
        state.s86 ^= state.s143;
        // The old s59 is read here before it is overwritten with s143 & s38, and s71 picks up s143
        // in place.
        state.s143 = state.s75 & ~state.s30;
        state.s143 ^= state.s59;
        state.s59 = state.s143 & state.s38;
        state.s71 ^= state.s143;
        state.s143 = state.s108 & ~state.s30;
        state.s143 ^= state.s160;
        state.s59 ^= state.s143;
        state.s59 |= state.s6;
        // s75 is reshaped in place into (s75 & ~s30) ^ s108, then masked by s38 and later joined
        // with s114 to form the new s59.
        state.s75 = state.s75 & ~state.s30;
        state.s75 = state.s108 ^ state.s75;
        state.s75 &= state.s38;
        // s160 is overwritten with s30 ^ s62 after its earlier reads as an input. From here it
        // feeds s162, s141, s87 and s114.
        state.s160 = state.s30 ^ state.s62;
        state.s162 ^= state.s160;
        state.s141 ^= state.s162;
        state.s87 ^= state.s160;
        state.s114 ^= state.s87;
        state.s114 = state.s46 & ~state.s114;
        state.s114 ^= state.s67;
        state.s11 ^= state.s114;
        // s30 | s60 is formed twice, once into s114 and once into s75, because each of those slots
        // is rewritten right after being read.
        state.s114 = state.s30 | state.s60;
        state.s114 ^= state.s92;
        state.s69 ^= state.s114;
        state.s75 ^= state.s114;
        state.s59 = state.s75 ^ state.s59;
        state.s75 = state.s30 | state.s60;
        state.s75 = state.s22 ^ state.s75;
        state.s75 &= ~state.s38;
        state.s75 |= state.s6;
        state.s75 = state.s69 ^ state.s75;
        state.s75 = state.s14 & ~state.s75;
        state.s69 = state.s30 | state.s108;
        state.s69 = state.s38 & state.s69;
        state.s69 = state.s143 ^ state.s69;
        state.s94 = state.s69 ^ state.s94;
        state.s78 = state.s94 ^ state.s78;
        // s29 is updated in place, and the steps that follow split many words according to s29 and
        // s121.
        state.s29 ^= state.s78;
        // From here s78 is a temporary holding s45 ^ s29, unrelated to its earlier contents.
        state.s78 = state.s45 ^ state.s29;
        // s95 and the old s73 are combined, then split by s121. s73 keeps the lanes where s121 is
        // 0, and s95 takes the complement where s121 is 1, so s73 must be read before it is
        // overwritten.
        state.s95 |= state.s29;
        state.s95 = state.s73 ^ state.s95;
        state.s73 = state.s95 & ~state.s121;
        state.s95 = state.s121 & ~state.s95;
        state.s113 &= ~state.s29;
        state.s113 = state.s110 ^ state.s113;
        state.s73 ^= state.s113;
        state.s34 = state.s73 ^ state.s34;
        state.s95 = state.s113 ^ state.s95;
        state.s149 ^= state.s95;
        // s145 and s85 follow the same split by s121 as s95 and s73 above, and both later absorb
        // s107.
        state.s145 &= ~state.s29;
        state.s145 = state.s85 ^ state.s145;
        state.s85 = state.s145 & ~state.s121;
        state.s145 = state.s121 & ~state.s145;
        // s95 = s45 & ~s29, and both s113 and s73 take s95 & ~s37.
        state.s95 = state.s45 & ~state.s29;
        state.s113 = state.s95 & ~state.s37;
        state.s73 = state.s95 & ~state.s37;
        // s110 = s45 & s29, so s29 & ~s110 reduces to s29 & ~s45; the later s145 receives the same
        // value.
        state.s110 = state.s45 & state.s29;
        state.s94 = state.s29 & ~state.s110;
        state.s69 = state.s37 | state.s94;
        // (s29 | s45) & ~s29 reduces to s45 & ~s29, the same value s95 received above.
        state.s143 = state.s29 | state.s45;
        state.s143 &= ~state.s29;
        state.s107 |= state.s29;
        state.s107 = state.s120 ^ state.s107;
        state.s85 ^= state.s107;
        // s62 is updated only here, after every use of its previous value in the first part.
        state.s62 ^= state.s85;
        state.s145 ^= state.s107;
        state.s52 ^= state.s145;
        state.s145 = state.s29 & ~state.s45;
        // s122 absorbs s30 in place and feeds s68, which after gating by s46 updates s61.
        state.s122 = state.s30 ^ state.s122;
        state.s68 ^= state.s122;
        state.s68 &= ~state.s38;
        state.s68 ^= state.s152;
        state.s68 &= state.s46;
        state.s68 ^= state.s141;
        state.s61 ^= state.s68;
        // The new s61 drives a sub-circuit over s15, s23, s31, s7 and s39 that updates s136, s50,
        // s122, s54 and s32.
        state.s68 = state.s31 | state.s61;
        // s141 and s152 start with the same value s15 & ~s61 and diverge later, when s133 is XORed
        // into each.
        state.s141 = state.s15 & ~state.s61;
        state.s152 = state.s15 & ~state.s61;
        state.s122 = state.s15 & state.s61;
        state.s122 = state.s31 & ~state.s122;
        state.s133 ^= state.s61;
        // s107 = s61 & ~s23 anchors s85, s120 and s92. s120 = s61 & ~s107 reduces to s61 & s23;
        // for example, s61 = 1 and s23 = 1 gives 1.
        state.s107 = state.s61 & ~state.s23;
        state.s85 = state.s15 & state.s107;
        state.s120 = state.s61 & ~state.s107;
        state.s114 = state.s31 & ~state.s120;
        state.s92 = state.s15 & ~state.s107;
        state.s92 ^= state.s107;
        // s67 = s61 & s23 is the same value as s120; it is kept separately because both slots are
        // altered later.
        state.s67 = state.s61 & state.s23;
        state.s87 = state.s67 ^ state.s15;
        state.s68 ^= state.s87;
        state.s87 &= state.s31;
        state.s160 = state.s15 & state.s61;
        state.s162 = state.s15 & ~state.s61;
        state.s162 &= state.s31;
        state.s162 ^= state.s140;
        state.s162 = state.s7 & ~state.s162;
        state.s140 = state.s15 & ~state.s61;
        state.s140 ^= state.s107;
        state.s107 = state.s15 & state.s61;
        state.s107 ^= state.s67;
        state.s116 = state.s107 & state.s31;
        state.s97 = state.s107 & ~state.s31;
        state.s97 ^= state.s107;
        state.s97 = state.s7 & state.s97;
        state.s97 = state.s39 | state.s97;
        state.s107 = state.s15 & state.s61;
        state.s139 = state.s15 & ~state.s61;
        state.s139 ^= state.s67;
        state.s139 &= state.s31;
        state.s139 ^= state.s133;
        state.s139 = state.s7 & state.s139;
        // s133 is overwritten with s23 ^ s61 only after its old value has been folded into s139.
        state.s133 = state.s23 ^ state.s61;
        state.s107 ^= state.s133;
        state.s107 &= ~state.s31;
        state.s107 ^= state.s140;
        state.s67 = state.s15 & ~state.s133;
        state.s67 &= state.s31;
        state.s141 ^= state.s133;
        state.s116 ^= state.s141;
        state.s116 = state.s7 & state.s116;
        state.s116 ^= state.s68;
        state.s87 ^= state.s133;
        state.s136 ^= state.s87;
        state.s87 = state.s61 & ~state.s110;
        // s133 is reassigned again, now to s23 & ~s61, and all later reads use this value.
        state.s133 = state.s23 & ~state.s61;
        state.s68 = state.s31 & ~state.s133;
        state.s68 ^= state.s140;
        state.s68 = state.s7 & state.s68;
        state.s152 ^= state.s133;
        state.s140 = state.s31 & ~state.s152;
        state.s140 ^= state.s120;
        state.s68 ^= state.s140;
        state.s68 &= ~state.s39;
        state.s68 ^= state.s116;
        state.s50 ^= state.s68;
        state.s152 = state.s31 & ~state.s152;
        state.s152 ^= state.s92;
        state.s162 ^= state.s152;
        // With s133 = s23 & ~s61, the value s133 | s61 reduces to s23 | s61.
        state.s152 = state.s133 | state.s61;
        state.s160 ^= state.s152;
        state.s122 ^= state.s160;
        state.s122 = state.s7 & state.s122;
        state.s122 ^= state.s114;
        state.s122 |= state.s39;
        state.s122 ^= state.s136;
        // s122 absorbs s28 after the gating by s7 and s39.
        state.s122 ^= state.s28;
        state.s85 ^= state.s152;
        state.s67 ^= state.s85;
        state.s139 ^= state.s67;
        state.s139 &= ~state.s39;
        state.s139 ^= state.s162;
        state.s54 ^= state.s139;
        state.s139 = state.s15 & state.s133;
        state.s139 ^= state.s133;
        state.s139 = state.s7 & ~state.s139;
        state.s139 ^= state.s107;
        state.s97 ^= state.s139;
        state.s32 ^= state.s97;
        // s108 is rebuilt from its old value. The chain ends by updating s55 in place, and s48 and
        // s91 read the new s55 at once.
        state.s108 = state.s108 & ~state.s30;
        state.s108 = state.s60 ^ state.s108;
        state.s108 &= state.s38;
        state.s108 |= state.s6;
        state.s108 = state.s71 ^ state.s108;
        state.s75 ^= state.s108;
        state.s55 ^= state.s75;
        state.s48 &= ~state.s55;
        state.s91 = state.s55 & ~state.s91;
        state.s75 = state.s30 | state.s60;
        state.s75 = state.s38 & ~state.s75;
        state.s65 ^= state.s75;
        state.s65 &= state.s14;
        state.s65 ^= state.s59;
        // s51 is updated in place. The sub-circuit over s5, s27 and s121 that follows builds s142,
        // s76, s161, s130, s59, s71, s152 and s139.
        state.s51 ^= state.s65;
        state.s142 ^= state.s51;
        state.s65 = state.s5 | state.s51;
        state.s59 = state.s27 | state.s65;
        state.s59 |= state.s121;
        state.s65 |= state.s27;
        // s75 = s51 & ~s5, so s51 & ~s75 below reduces to s51 & s5, the same as the later s162 =
        // s51 & s5.
        state.s75 = state.s51 & ~state.s5;
        state.s108 = state.s75 & ~state.s27;
        state.s71 = state.s75 & ~state.s121;
        state.s97 = state.s75 ^ state.s27;
        state.s97 ^= state.s121;
        state.s139 = state.s51 & ~state.s75;
        state.s107 = state.s121 | state.s139;
        state.s107 ^= state.s51;
        state.s133 = state.s139 ^ state.s27;
        state.s133 &= ~state.s121;
        state.s133 ^= state.s157;
        state.s65 ^= state.s139;
        state.s65 &= ~state.s121;
        state.s65 ^= state.s51;
        state.s139 = state.s75 & ~state.s27;
        state.s157 = state.s27 | state.s75;
        state.s76 ^= state.s157;
        state.s157 = state.s51 & ~state.s27;
        state.s162 = state.s51 & state.s5;
        state.s67 = state.s5 ^ state.s51;
        state.s85 = state.s67 & ~state.s27;
        state.s85 ^= state.s162;
        state.s161 ^= state.s85;
        state.s85 = state.s67 & ~state.s27;
        state.s85 ^= state.s75;
        state.s157 ^= state.s67;
        state.s157 |= state.s121;
        state.s75 = state.s5 & ~state.s51;
        state.s162 = state.s27 | state.s75;
        state.s162 ^= state.s67;
        state.s157 ^= state.s162;
        state.s162 = state.s27 | state.s75;
        state.s162 ^= state.s5;
        state.s152 = state.s121 | state.s162;
        state.s71 ^= state.s162;
        // With s75 = s5 & ~s51, s75 | s51 equals s5 | s51. s136 is formed from s162 & ~s27 three
        // times, because each copy is consumed before the next is needed.
        state.s162 = state.s75 | state.s51;
        state.s136 = state.s162 & ~state.s27;
        state.s130 ^= state.s136;
        state.s59 ^= state.s136;
        state.s136 = state.s162 & ~state.s27;
        state.s136 ^= state.s51;
        state.s152 ^= state.s136;
        state.s136 = state.s162 & ~state.s27;
        state.s136 ^= state.s67;
        state.s136 |= state.s121;
        state.s139 ^= state.s162;
        state.s136 ^= state.s139;
        state.s139 = state.s75 & ~state.s27;
        state.s139 ^= state.s67;
        state.s139 |= state.s121;
        state.s139 ^= state.s142;
        state.s108 ^= state.s75;
        state.s108 ^= state.s121;

        // The second part starts with a chain from s17, s1, s25, s33 and s80. Old values of s1,
        // s25 and s33 are read before these slots are reused as temporaries.
        state.s1 = state.s17 & ~state.s1;
        state.s25 = state.s1 & ~state.s25;
        state.s25 = state.s33 & ~state.s25;
        state.s80 ^= state.s25;
        state.s80 |= state.s63;
        state.s80 ^= state.s103;
        // s12 is updated in place and then combined with s4, s101, s112, s146, s20, s36 and s28.
        state.s12 ^= state.s80;
        state.s80 = state.s12 & ~state.s101;
        state.s80 &= ~state.s36;
        state.s103 = state.s12 & state.s4;
        state.s103 = state.s20 ^ state.s103;
        state.s25 = state.s4 ^ state.s12;
        state.s33 = state.s12 & ~state.s112;
        state.s33 = state.s112 ^ state.s33;
        state.s33 |= state.s36;
        // The old s70 is read here before the slot is overwritten with a term built from s12 and
        // s146.
        state.s1 = state.s12 & state.s4;
        state.s1 = state.s70 ^ state.s1;
        state.s70 = state.s12 & ~state.s146;
        state.s70 = state.s112 ^ state.s70;
        state.s17 = state.s70 | state.s36;
        state.s17 = state.s25 ^ state.s17;
        state.s70 |= state.s36;
        state.s70 = state.s1 ^ state.s70;
        state.s70 |= state.s28;
        state.s1 = state.s12 & ~state.s20;
        state.s1 = state.s98 ^ state.s1;
        state.s33 ^= state.s1;
        state.s104 = state.s12 & state.s104;
        state.s104 |= state.s36;
        state.s1 = state.s12 & ~state.s4;
        state.s1 = state.s146 ^ state.s1;
        state.s104 ^= state.s1;
        state.s70 ^= state.s104;
        // s129 is rebuilt from its own old value masked by s12.
        state.s129 = state.s12 & ~state.s129;
        state.s129 = state.s101 ^ state.s129;
        state.s80 ^= state.s129;
        state.s129 = state.s12 & ~state.s146;
        state.s129 &= ~state.s36;
        state.s129 = state.s103 ^ state.s129;
        state.s129 &= ~state.s28;
        state.s129 = state.s17 ^ state.s129;
        state.s146 = state.s12 & state.s146;
        state.s146 = state.s112 ^ state.s146;
        state.s77 ^= state.s146;
        state.s77 |= state.s28;
        state.s77 ^= state.s33;
        // s63 is updated in place from s58, s77 and s70. The sub-circuit over s31, s39, s55 and
        // s47 that follows hangs off the new s63.
        state.s33 = state.s58 & ~state.s77;
        state.s33 ^= state.s70;
        state.s63 ^= state.s33;
        state.s33 = state.s31 & ~state.s63;
        state.s112 = state.s39 & ~state.s33;
        state.s17 = state.s33 ^ state.s39;
        state.s17 &= ~state.s55;
        state.s103 = state.s39 & state.s33;
        state.s103 &= ~state.s55;
        state.s103 ^= state.s33;
        // With s33 = s31 & ~s63, s31 & ~s33 reduces to s31 & s63.
        state.s101 = state.s31 & ~state.s33;
        state.s104 = state.s39 & ~state.s101;
        state.s104 ^= state.s101;
        state.s101 = state.s39 & ~state.s101;
        state.s101 |= state.s55;
        state.s1 = state.s39 & ~state.s33;
        state.s98 = state.s63 ^ state.s31;
        state.s25 = state.s39 & state.s98;
        state.s25 ^= state.s33;
        state.s142 = state.s39 & state.s98;
        state.s67 = state.s98 ^ state.s39;
        state.s67 &= ~state.s55;
        state.s112 ^= state.s98;
        state.s101 ^= state.s112;
        state.s98 = state.s39 & ~state.s98;
        state.s98 ^= state.s33;
        state.s48 ^= state.s98;
        state.s48 = state.s47 & ~state.s48;
        state.s98 = state.s63 & state.s31;
        state.s98 = state.s39 & state.s98;
        state.s98 = state.s31 ^ state.s98;
        state.s98 |= state.s55;
        state.s33 = state.s39 & ~state.s63;
        state.s98 ^= state.s33;
        // s124 from the first part is mixed with s63 and s64, so s12 is updated a second time in
        // the same call.
        state.s124 = state.s63 & ~state.s124;
        state.s124 ^= state.s64;
        state.s12 ^= state.s124;
        state.s164 &= ~state.s63;
        state.s164 ^= state.s86;
        // s30 is updated here, after every earlier read of its previous value.
        state.s30 ^= state.s164;
        state.s164 = state.s63 | state.s31;
        state.s118 ^= state.s164;
        state.s124 = state.s55 & ~state.s118;
        state.s124 ^= state.s104;
        state.s124 = state.s47 & ~state.s124;
        state.s118 |= state.s55;
        state.s64 = state.s55 & ~state.s164;
        state.s64 ^= state.s112;
        state.s64 &= state.s47;
        state.s112 = state.s39 & state.s63;
        state.s111 = state.s63 & ~state.s111;
        state.s111 ^= state.s86;
        state.s26 ^= state.s111;
        state.s111 = state.s50 & state.s26;
        // These steps form products of s34 and the new s26: s33 is both, s162 is s34 only, s160 is
        // s26 only, and s92 is either. s114 = s26 | s162 therefore equals s92.
        state.s86 = state.s34 ^ state.s26;
        state.s33 = state.s34 & state.s26;
        state.s162 = state.s34 & ~state.s26;
        state.s114 = state.s26 | state.s162;
        state.s160 = state.s26 & ~state.s34;
        state.s92 = state.s26 | state.s34;
        state.s68 = state.s39 & ~state.s63;
        state.s68 ^= state.s63;
        state.s116 = state.s68 & ~state.s55;
        state.s158 &= state.s63;
        state.s158 ^= state.s18;
        state.s40 ^= state.s158;
        state.s123 ^= state.s63;
        state.s91 ^= state.s123;
        state.s67 ^= state.s123;
        state.s67 &= state.s47;
        state.s67 ^= state.s91;
        state.s91 = state.s63 & ~state.s31;
        state.s142 ^= state.s91;
        state.s17 ^= state.s142;
        state.s48 ^= state.s17;
        state.s125 = state.s91 ^ state.s125;
        state.s125 &= ~state.s55;
        state.s125 = state.s25 ^ state.s125;
        state.s125 &= state.s47;
        state.s125 = state.s103 ^ state.s125;
        state.s125 |= state.s89;
        state.s112 ^= state.s91;
        state.s112 = state.s47 & ~state.s112;
        state.s112 = state.s101 ^ state.s112;
        state.s125 ^= state.s112;
        // s8 is updated in place with the combined term gated by s89.
        state.s8 ^= state.s125;
        state.s125 = state.s39 & state.s91;
        state.s125 ^= state.s91;
        state.s125 &= ~state.s55;
        state.s125 ^= state.s164;
        state.s124 ^= state.s125;
        state.s124 &= ~state.s89;
        state.s124 ^= state.s48;
        state.s124 ^= state.s58;
        state.s1 = state.s91 ^ state.s1;
        state.s116 = state.s1 ^ state.s116;
        state.s64 ^= state.s116;
        state.s91 = state.s31 | state.s91;
        state.s116 = state.s91 ^ state.s39;
        state.s116 &= ~state.s55;
        state.s116 = state.s68 ^ state.s116;
        state.s116 = state.s47 & ~state.s116;
        state.s116 = state.s98 ^ state.s116;
        state.s116 |= state.s89;
        state.s116 = state.s67 ^ state.s116;
        // s60 is updated. (s30 | s60) ^ s60 equals s30 & ~s60; for example, s30 = 1 and s60 = 0
        // gives 1.
        state.s60 ^= state.s116;
        state.s116 = state.s30 | state.s60;
        state.s116 ^= state.s60;
        state.s67 = state.s60 & ~state.s30;
        state.s98 = state.s60 & ~state.s122;
        state.s68 = state.s60 & ~state.s30;
        state.s1 = state.s30 | state.s60;
        state.s48 = state.s60 & ~state.s30;
        state.s91 = state.s39 & state.s91;
        state.s91 = state.s164 ^ state.s91;
        state.s118 ^= state.s91;
        state.s118 &= state.s47;
        state.s91 = state.s55 | state.s91;
        state.s91 = state.s104 ^ state.s91;
        state.s118 ^= state.s91;
        state.s118 &= ~state.s89;
        state.s118 ^= state.s64;
        // s10 is updated in place, and its new value is used later in the s105 sub-circuit.
        state.s10 ^= state.s118;
        state.s77 &= ~state.s58;
        state.s77 = state.s70 ^ state.s77;
        // s53 is updated and drives a sub-circuit over s29, s37, s110, s145, s78, s45, s61 and s7.
        state.s53 ^= state.s77;
        state.s77 = state.s29 ^ state.s53;
        state.s77 &= ~state.s37;
        state.s70 = state.s53 & state.s110;
        state.s70 &= ~state.s37;
        state.s118 = state.s53 & state.s145;
        state.s118 = state.s78 ^ state.s118;
        state.s118 &= ~state.s37;
        state.s64 = state.s53 & state.s78;
        state.s64 = state.s78 ^ state.s64;
        state.s91 = state.s53 & ~state.s29;
        state.s91 &= state.s37;
        state.s104 = state.s53 & ~state.s45;
        state.s113 = state.s104 ^ state.s113;
        state.s113 &= state.s61;
        state.s104 = state.s53 & ~state.s45;
        state.s104 = state.s94 ^ state.s104;
        state.s118 ^= state.s104;
        state.s113 ^= state.s118;
        state.s113 |= state.s7;
        state.s118 = state.s95 ^ state.s53;
        state.s118 ^= state.s37;
        state.s104 = state.s53 & ~state.s29;
        state.s104 = state.s29 ^ state.s104;
        state.s164 = state.s104 & ~state.s37;
        state.s164 = state.s78 ^ state.s164;
        state.s104 |= state.s37;
        state.s104 = state.s53 ^ state.s104;
        state.s104 &= state.s61;
        state.s104 = state.s164 ^ state.s104;
        state.s113 = state.s104 ^ state.s113;
        // s2 is updated in place; s113, s104 and s125 all start from s2 & ~s149.
        state.s2 = state.s113 ^ state.s2;
        state.s113 = state.s2 & ~state.s149;
        state.s104 = state.s2 & ~state.s149;
        state.s164 = state.s162 & state.s2;
        state.s164 = state.s10 | state.s164;
        state.s125 = state.s2 & ~state.s149;
        state.s125 = state.s2 ^ state.s125;
        state.s112 = state.s86 & ~state.s2;
        state.s101 = state.s2 & ~state.s160;
        state.s101 &= ~state.s10;
        state.s103 = state.s53 & ~state.s29;
        state.s103 = state.s110 ^ state.s103;
        state.s73 ^= state.s103;
        state.s73 &= state.s61;
        state.s103 = state.s53 & state.s110;
        state.s103 = state.s78 ^ state.s103;
        state.s25 = state.s53 & state.s45;
        state.s91 = state.s25 ^ state.s91;
        state.s91 &= state.s61;
        state.s91 = state.s70 ^ state.s91;
        state.s91 |= state.s7;
        state.s25 |= state.s37;
        state.s25 = state.s64 ^ state.s25;
        state.s73 ^= state.s25;
        state.s95 = state.s53 & state.s95;
        state.s95 = state.s29 ^ state.s95;
        state.s69 ^= state.s95;
        state.s69 = state.s61 & ~state.s69;
        state.s145 ^= state.s53;
        state.s95 = state.s53 & ~state.s110;
        state.s95 = state.s143 ^ state.s95;
        state.s95 = state.s37 & ~state.s95;
        state.s95 = state.s103 ^ state.s95;
        state.s87 ^= state.s95;
        state.s91 ^= state.s87;
        // s4 is updated, then combined with s26 and s50. Several slots take the same s50 & s143
        // product, because each one is altered differently afterwards.
        state.s4 ^= state.s91;
        state.s91 = state.s12 & state.s4;
        state.s87 = state.s4 & state.s26;
        state.s95 = state.s50 & state.s87;
        state.s111 ^= state.s87;
        state.s143 = state.s4 & ~state.s26;
        // With s143 = s4 & ~s26, s4 & ~s143 reduces to s4 & s26.
        state.s25 = state.s4 & ~state.s143;
        state.s64 = state.s50 & ~state.s25;
        state.s70 = state.s50 & ~state.s143;
        state.s17 = state.s50 & state.s143;
        state.s142 = state.s50 & state.s143;
        state.s123 = state.s50 & state.s143;
        state.s123 ^= state.s26;
        state.s95 ^= state.s143;
        state.s158 = state.s50 & state.s143;
        state.s143 = state.s50 & ~state.s143;
        state.s143 ^= state.s26;
        state.s18 = state.s50 & ~state.s4;
        state.s18 ^= state.s4;
        state.s140 = state.s26 ^ state.s4;
        state.s70 ^= state.s140;
        state.s120 = state.s50 & ~state.s140;
        state.s120 ^= state.s87;
        state.s87 = state.s50 & state.s140;
        state.s87 ^= state.s25;
        state.s25 = state.s26 | state.s4;
        state.s158 ^= state.s25;
        state.s64 ^= state.s25;
        state.s141 = state.s50 & ~state.s4;
        state.s141 ^= state.s140;
        state.s79 = state.s50 & ~state.s4;
        state.s79 ^= state.s25;
        state.s25 = state.s26 & ~state.s4;
        state.s147 = state.s50 & state.s25;
        state.s142 ^= state.s25;
        state.s137 = state.s25 | state.s4;
        state.s128 = state.s50 & state.s137;
        state.s128 ^= state.s140;
        state.s131 = state.s50 & state.s137;
        state.s131 ^= state.s26;
        state.s154 = state.s53 & ~state.s94;
        state.s154 ^= state.s78;
        state.s154 |= state.s37;
        state.s154 ^= state.s103;
        state.s69 ^= state.s154;
        state.s69 &= ~state.s7;
        state.s69 ^= state.s73;
        state.s16 ^= state.s69;
        // (s16 & ~s32) ^ s32 equals s16 | s32; for example, s16 = 1 and s32 = 0 gives 1.
        state.s69 = state.s16 & ~state.s32;
        state.s69 ^= state.s32;
        state.s73 = state.s16 & ~state.s32;
        state.s154 = state.s32 ^ state.s16;
        state.s103 = state.s16 & state.s32;
        state.s94 = state.s53 & ~state.s94;
        state.s94 = state.s110 ^ state.s94;
        state.s77 ^= state.s94;
        state.s94 = state.s61 & ~state.s77;
        state.s94 = state.s118 ^ state.s94;
        state.s77 &= state.s61;
        state.s118 = state.s45 ^ state.s53;
        state.s118 &= ~state.s37;
        state.s118 = state.s145 ^ state.s118;
        state.s77 ^= state.s118;
        state.s77 &= ~state.s7;
        state.s77 = state.s94 ^ state.s77;
        // s22 is updated in place, then combined with s60 and s30.
        state.s22 ^= state.s77;
        state.s77 = state.s60 | state.s22;
        state.s48 ^= state.s77;
        state.s94 = state.s77 & ~state.s60;
        state.s94 |= state.s30;
        state.s118 = state.s22 & state.s60;
        state.s145 = state.s30 | state.s118;
        state.s145 ^= state.s77;
        state.s110 = state.s30 | state.s118;

        // With s118 = s22 & s60, s60 & ~s118 reduces to s60 & ~s22.
        state.s78 = state.s60 & ~state.s118;
        state.s132 = state.s78 ^ state.s30;
        state.s68 ^= state.s22;
        state.s82 = state.s22 ^ state.s60;
        state.s81 = state.s30 | state.s82;
        state.s81 ^= state.s118;
        state.s102 = state.s82 & ~state.s30;
        state.s102 = state.s77 ^ state.s102;
        state.s77 = state.s22 & ~state.s60;
        state.s110 ^= state.s77;
        state.s56 = state.s77 & ~state.s30;
        state.s56 = state.s60 ^ state.s56;
        state.s119 = state.s77 & ~state.s30;
        // s119 and s77 take the same s77 & ~s30 product, and s77 then becomes s82 ^ that product.
        state.s77 = state.s77 & ~state.s30;
        state.s77 = state.s82 ^ state.s77;
        // The old s88 is read in place, and the new term flows through s80 into s49.
        state.s88 = state.s146 ^ state.s88;
        state.s88 |= state.s28;
        state.s88 = state.s80 ^ state.s88;
        state.s80 = state.s58 & ~state.s88;
        state.s80 = state.s129 ^ state.s80;
        // s49 is updated, then s138, s72, s150, s144, s74, s155, s13 and s151 are OR-ed with or
        // masked by it.
        state.s49 ^= state.s80;
        state.s138 |= state.s49;
        state.s138 = state.s99 ^ state.s138;
        state.s138 |= state.s134;
        state.s72 |= state.s49;
        state.s72 = state.s127 ^ state.s72;
        state.s150 |= state.s49;
        state.s150 = state.s66 ^ state.s150;
        state.s150 &= ~state.s134;
        state.s144 &= ~state.s49;
        state.s144 = state.s100 ^ state.s144;
        state.s74 |= state.s49;
        state.s74 = state.s106 ^ state.s74;
        state.s74 |= state.s134;
        state.s74 = state.s144 ^ state.s74;
        // s14 is updated in place. Its old value was read in the first part, so this update must
        // stay after those reads.
        state.s14 = state.s74 ^ state.s14;
        state.s74 = state.s14 | state.s30;
        state.s144 = state.s1 & ~state.s14;
        state.s155 |= state.s49;
        state.s155 = state.s163 ^ state.s155;
        state.s138 = state.s155 ^ state.s138;
        // s0 is updated. s155, s163, s66, s127 and s99 all start from s54 & ~s0.
        state.s0 = state.s138 ^ state.s0;
        state.s138 = state.s32 & ~state.s0;
        state.s138 = state.s8 & ~state.s138;
        state.s155 = state.s54 & ~state.s0;
        state.s163 = state.s54 & ~state.s0;
        state.s106 = state.s54 & state.s0;
        state.s100 = state.s54 & state.s0;
        state.s100 = state.s30 & ~state.s100;
        state.s66 = state.s54 & ~state.s0;
        state.s73 &= state.s0;
        state.s154 &= ~state.s0;
        state.s127 = state.s54 & ~state.s0;
        state.s127 &= state.s30;
        state.s99 = state.s54 & ~state.s0;
        state.s13 &= ~state.s49;
        state.s13 = state.s153 ^ state.s13;
        state.s13 |= state.s134;
        state.s13 = state.s72 ^ state.s13;
        state.s36 = state.s13 ^ state.s36;
        state.s151 &= ~state.s49;
        state.s151 = state.s126 ^ state.s151;
        state.s150 = state.s151 ^ state.s150;
        // s105 is updated and drives a sub-circuit over s160, s34, s2, s10, s114, s92, s86 and
        // s26.
        state.s105 ^= state.s150;
        state.s150 = state.s105 & state.s160;
        state.s150 &= ~state.s2;
        state.s151 = state.s160 ^ state.s105;
        state.s151 |= state.s2;
        state.s126 = state.s105 & state.s34;
        state.s126 = state.s33 ^ state.s126;
        state.s33 = state.s126 & ~state.s2;
        state.s13 = state.s105 & state.s114;
        state.s13 |= state.s2;
        state.s72 = state.s105 & ~state.s92;
        state.s72 = state.s86 ^ state.s72;
        state.s112 = state.s72 ^ state.s112;
        state.s112 &= ~state.s10;
        state.s112 = state.s150 ^ state.s112;
        state.s150 = state.s105 & ~state.s34;
        state.s150 = state.s86 ^ state.s150;
        state.s13 = state.s150 ^ state.s13;
        state.s150 = state.s105 & state.s34;
        state.s150 = state.s34 ^ state.s150;
        state.s150 |= state.s2;
        state.s162 = state.s105 & state.s162;
        state.s151 = state.s162 ^ state.s151;
        state.s151 |= state.s10;
        state.s162 = state.s105 & state.s34;
        state.s162 = state.s160 ^ state.s162;
        state.s162 &= ~state.s2;
        state.s162 = state.s126 ^ state.s162;
        state.s162 &= ~state.s10;
        state.s162 = state.s13 ^ state.s162;
        state.s13 = state.s2 | state.s105;
        state.s13 = state.s10 & state.s13;
        state.s126 = state.s105 & ~state.s86;
        state.s126 = state.s34 ^ state.s126;
        state.s153 = state.s2 | state.s126;
        state.s80 = state.s105 & ~state.s34;
        state.s80 = state.s2 | state.s80;
        state.s80 = state.s126 ^ state.s80;
        state.s92 = state.s105 & ~state.s92;
        state.s92 = state.s160 ^ state.s92;
        state.s126 = state.s105 & state.s160;
        state.s126 = state.s26 ^ state.s126;
        state.s126 = state.s2 | state.s126;
        state.s126 = state.s72 ^ state.s126;
        state.s101 ^= state.s126;
        state.s126 = state.s105 & ~state.s26;
        state.s126 = state.s86 ^ state.s126;
        state.s150 = state.s126 ^ state.s150;
        state.s13 = state.s150 ^ state.s13;
        state.s150 |= state.s10;
        state.s150 = state.s80 ^ state.s150;
        state.s33 = state.s126 ^ state.s33;
        state.s33 |= state.s10;
        state.s33 = state.s92 ^ state.s33;
        state.s92 = state.s105 & ~state.s160;
        state.s92 = state.s34 ^ state.s92;
        state.s92 &= ~state.s2;
        state.s151 = state.s92 ^ state.s151;
        state.s114 = state.s105 & state.s114;
        state.s114 = state.s160 ^ state.s114;
        state.s153 = state.s114 ^ state.s153;
        state.s164 = state.s153 ^ state.s164;
        // The old s58 is read in place and the result goes into s35.
        state.s58 = state.s88 & ~state.s58;
        state.s58 = state.s129 ^ state.s58;
        state.s35 ^= state.s58;
        state.s161 |= state.s35;
        state.s161 = state.s133 ^ state.s161;
        state.s161 &= state.s43;
        state.s65 &= ~state.s35;
        state.s65 = state.s108 ^ state.s65;
        state.s75 |= state.s35;
        state.s75 = state.s97 ^ state.s75;
        // s97 = s19 & ~s35, so s19 & ~s97 reduces to s19 & s35.
        state.s97 = state.s19 & ~state.s35;
        state.s108 = state.s19 & ~state.s97;
        state.s133 = state.s3 | state.s108;
        state.s58 = state.s27 | state.s108;
        state.s108 |= state.s27;
        state.s108 &= state.s57;
        state.s129 = state.s97 & ~state.s27;
        state.s129 ^= state.s97;
        state.s129 &= state.s57;
        state.s157 &= ~state.s35;
        state.s157 = state.s152 ^ state.s157;
        state.s161 = state.s157 ^ state.s161;
        // s6 is updated only here, after its old value was read in the first part. (s6 | s122) ^
        // s122 then reduces to s6 & ~s122.
        state.s6 ^= state.s161;
        state.s161 = state.s6 | state.s122;
        state.s161 ^= state.s122;
        state.s157 = state.s161 & state.s60;
        state.s161 &= state.s60;
        state.s152 = state.s60 & ~state.s6;
        state.s152 = state.s52 & ~state.s152;
        state.s88 = state.s6 | state.s122;
        state.s153 = state.s88 & ~state.s60;
        state.s88 |= state.s60;
        state.s114 = state.s35 ^ state.s27;
        state.s114 &= state.s57;
        state.s160 = state.s35 & ~state.s27;
        state.s160 = state.s19 ^ state.s160;
        state.s160 = state.s57 & ~state.s160;
        state.s160 = state.s19 ^ state.s160;
        state.s160 |= state.s3;
        state.s160 = state.s129 ^ state.s160;
        state.s160 &= ~state.s11;
        state.s130 |= state.s35;
        state.s130 = state.s59 ^ state.s130;
        state.s130 = state.s43 & ~state.s130;
        state.s130 = state.s65 ^ state.s130;
        // s135 is updated and gates s151, s101, s112, s33 and s125, which update s39, s45 and
        // s134. s45 is therefore updated twice per call.
        state.s135 ^= state.s130;
        state.s151 &= ~state.s135;
        state.s151 = state.s13 ^ state.s151;
        state.s39 ^= state.s151;
        state.s101 &= ~state.s135;
        state.s101 = state.s164 ^ state.s101;
        state.s45 ^= state.s101;
        state.s101 = state.s2 & ~state.s135;
        state.s112 |= state.s135;
        state.s112 = state.s162 ^ state.s112;
        state.s134 ^= state.s112;
        state.s33 |= state.s135;
        state.s33 = state.s150 ^ state.s33;
        state.s33 ^= state.s43;
        state.s125 &= ~state.s135;
        state.s76 |= state.s35;
        state.s76 = state.s107 ^ state.s76;
        state.s76 &= state.s43;
        // s107 = s35 ^ s19, and s159 absorbs it in place.
        state.s107 = state.s35 ^ state.s19;
        state.s159 = state.s107 ^ state.s159;
        state.s150 = state.s159 ^ state.s57;
        state.s159 |= state.s57;
        state.s112 = state.s35 & ~state.s19;
        state.s162 = state.s112 ^ state.s27;
        state.s162 ^= state.s57;
        state.s93 = state.s112 ^ state.s93;
        state.s108 = state.s93 ^ state.s108;
        state.s108 &= ~state.s3;
        state.s164 = state.s112 & ~state.s27;
        state.s151 = state.s112 & ~state.s27;
        state.s151 = state.s97 ^ state.s151;
        state.s58 = state.s112 ^ state.s58;
        state.s13 = state.s57 & ~state.s58;
        state.s13 = state.s151 ^ state.s13;
        state.s108 = state.s13 ^ state.s108;
        state.s58 &= state.s57;
        // s13 takes s35 & ~s27 twice, because the first copy is consumed into s114 before the slot
        // is reused.
        state.s13 = state.s35 & ~state.s27;
        state.s13 = state.s97 ^ state.s13;
        state.s114 = state.s13 ^ state.s114;
        state.s114 &= ~state.s3;
        state.s13 = state.s35 & ~state.s27;
        state.s13 = state.s57 & ~state.s13;
        // These last steps leave s151 = s97 ^ (s27 | s35) and s130 = s151 | s57 in the state for
        // the next caller.
        state.s151 = state.s27 | state.s35;
        state.s151 = state.s97 ^ state.s151;
        state.s130 = state.s151 | state.s57;
    }

    /**
     * The only link between this transform and the data. All reads and writes go to this shared
     * instance, and the reference is never reassigned.
     */
    final CipherState state;
}
