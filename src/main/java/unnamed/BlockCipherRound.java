/*
 * Applies one fixed sequence of bitwise AND, OR, XOR and complement operations to the many word
 * fields of a shared CipherState, updating it in place. The class keeps the state reference from
 * construction, and every call to transform reads and rewrites that same object, so every holder
 * of it sees the result. Inside the method a few fields are updated in turn, and each fresh value
 * feeds a burst of derived temporaries. Those temporaries are then XOR-folded back into other
 * lasting fields. Many fields serve both as scratch and as lasting state, so the order of the
 * statements is part of the result.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference; each transform call works only on the
 * fields of that CipherState.
 */
final class BlockCipherRound implements BlockTransform {

	/**
	 * Set once at construction and never reassigned; the reference is stored as given, so
	 * transform mutates the caller's CipherState object directly. A null reference here makes the
	 * first field access in transform throw NullPointerException.
	 */
	final CipherState state;

	/**
	 * The only place the field is assigned; the other constructor delegates here.
	 */
	private BlockCipherRound(final CipherState cipherState) {
		state = cipherState;
	}

	/**
	 * Delegates to the private constructor, so instances built here also share the given
	 * CipherState by reference.
	 */
	BlockCipherRound(final CipherState cipherState, final byte marker) {
		this(cipherState);
	}

	/**
	 * Mixes the words of the shared state in place; the byte buffers are not used.
	 */
	@Override
	@SuppressWarnings("all")
	public final void transform(final byte[] input, final byte[] output) {
		// Every statement is a bitwise operation, so each bit position is computed independently,
		// with no carries or overflow. There are no branches, loops or array accesses, so the same
		// operations run whatever the values. Fields act both as inputs and as scratch slots, and
		// a later line often reuses a name after overwriting it, so moving any statement changes
		// the output.
		state.aF ^= state.aD;
		// The pattern ~x & y keeps the bits of y that are clear in x. Worked example: aF 1010 and
		// ci 0110 give ~aF 0101, and ANDing with ci gives 0100.
		state.aF = ~state.aF & state.ci;
		state.aF ^= state.bK;
		// F is the first anchor. Once it is updated, it drives the temporaries below (bK, aD, s,
		// bZ, bX, W, ce, aR, ag, cw, cx, cy, cz, cA, cB, cC, cD, cE, cF), which later statements
		// combine with ad and V.
		state.F ^= state.aF;
		state.aF = state.F | state.p;
		// bK is overwritten here after its old value was folded into aF and then F. The new value
		// F | al feeds bX and cw a few statements down, and is then replaced by (N & F) ^ aD.
		state.bK = state.F | state.al;
		state.aD = state.al & state.F;
		state.s = state.N & state.aD;
		state.bZ = state.F ^ state.al;
		state.bX = ~state.bZ & state.N;
		state.bX ^= state.bK;
		// Together with the next XOR, W ends up as bZ & ~N. For bZ 1100 and N 1010, N & bZ is
		// 1000, and XOR with bZ gives 0100.
		state.W = state.N & state.bZ;
		state.W ^= state.bZ;
		state.ce = ~state.bZ & state.N;
		state.aR = state.bZ ^ state.N;
		state.ag = ~state.F & state.N;
		state.cw = state.N & state.F;
		state.cw ^= state.bK;
		// cw has already read the previous bK (F | al), so bK can now be reused for (N & F) ^ (al
		// & F), taking aD before aD is reassigned.
		state.bK = state.N & state.F;
		state.bK ^= state.aD;
		// aD is recycled: its earlier value al & F was needed by s and the new bK. From here it
		// holds p & F until it is combined with h further on.
		state.aD = state.p & state.F;
		state.cx = ~state.F & state.al;
		state.cy = ~state.cx & state.N;
		state.cz = state.cx | state.F;
		state.cA = state.N & state.cz;
		state.cA ^= state.cx;
		state.bR ^= state.cz;
		// cz held cx | F for cA and bR above. Only after those reads is it narrowed to N & (cx |
		// F) and then mixed with bZ, which still holds F ^ al.
		state.cz = state.N & state.cz;
		state.cz ^= state.bZ;
		state.cx = ~state.cx & state.N;
		// bZ is reassigned only after cz took the older F ^ al value, so this line must stay below
		// that XOR.
		state.bZ = state.N & state.F;
		state.bZ ^= state.al;
		state.cB = ~state.F & state.N;
		// cC becomes F & ~al. It seeds cD, cB, cE and cF, and keeps this value until it is
		// combined with ad much later.
		state.cC = ~state.al & state.F;
		state.cD = ~state.cC & state.F;
		state.cy ^= state.cD;
		state.aH ^= state.cD;
		state.cD = ~state.cC & state.N;
		state.cD ^= state.cC;
		state.cB ^= state.cC;
		state.cE = ~state.cC & state.N;
		state.cE ^= state.F;
		state.cF = state.N ^ state.cC;
		// A second thread starts here: bP is updated from y and then feeds cG, bq and z. These end
		// up XORed into bd, L, aZ and aL.
		state.bP ^= state.y;
		state.cG = state.bT & state.bP;
		state.cG ^= state.ak;
		state.cG = ~state.cG & state.O;
		state.cG ^= state.co;
		state.bd ^= state.cG;
		state.L ^= state.bd;
		state.bq ^= state.bP;
		state.bq = ~state.bq & state.O;
		state.bq ^= state.az;
		// Clearing with ~G happens before aZ is folded in, so bits of aZ that are set where G is
		// set still reach bq.
		state.bq = ~state.G & state.bq;
		state.z ^= state.bP;
		state.aZ ^= state.z;
		state.bq ^= state.aZ;
		state.aL ^= state.bq;
		// a is reduced to a & ~bz. It keeps that value while cn, t and at read it, and is only
		// reassigned much later from bs and aY.
		state.a = ~state.bz & state.a;
		state.cn ^= state.a;
		state.bf ^= state.cn;
		state.bf = ~state.bf & state.ax;
		state.bf ^= state.q;
		// Q becomes the second anchor. The statements that follow each mask a field with Q or ~Q,
		// XOR in another field, optionally mask with A, and merge the result into h, V, cf or v.
		state.Q ^= state.bf;
		state.bf = state.Q ^ state.bW;
		state.aC = ~state.aC & state.Q;
		state.bL = state.bL & state.Q;
		state.bL ^= state.bV;
		state.bL = ~state.bL & state.A;
		state.bV = ~state.I & state.Q;
		state.bV ^= state.n;
		state.bV = state.bV & state.A;
		state.n = state.Y & state.Q;
		state.n ^= state.ah;
		state.bO = state.bO & state.Q;
		state.bO = state.bO & state.A;
		state.bO ^= state.aC;
		// The OR with bu appears on several accumulators (bO, cj, bV), but av uses ~bu & av
		// instead, so bu forces bits on in some outputs and clears them in another.
		state.bO = state.bO | state.bu;
		state.aA = state.aA & state.Q;
		state.aA ^= state.bI;
		state.B = state.B & state.Q;
		state.B = ~state.B & state.A;
		state.cj = ~state.cj & state.Q;
		state.cj ^= state.bW;
		state.cj = ~state.cj & state.A;
		state.cj ^= state.aA;
		state.cj = state.cj | state.bu;
		state.aa = ~state.aa & state.Q;
		state.aa ^= state.bH;
		state.bL ^= state.aa;
		state.cj ^= state.bL;
		// h collects the bL/cj/aa mix and becomes an anchor for the splits that follow.
		state.h ^= state.cj;
		// aD, holding p & F, becomes h with the bits of p & F cleared. For p & F 0011 and h 0110,
		// ~aD is 1100 and ANDing with h gives 0100.
		state.aD = ~state.aD & state.h;
		// From h and L this derives h & ~L (cj), h | L (bL), (h | L) & ~L, which again equals h &
		// ~L (aa), h & L (bH) and L & ~h (aA). cj and aa start equal but are modified differently
		// later.
		state.cj = ~state.L & state.h;
		state.bL = state.h | state.L;
		state.aa = ~state.L & state.bL;
		state.bH = state.L & state.h;
		state.aA = ~state.h & state.L;
		state.aB = state.aB & state.Q;
		state.aB ^= state.bc;
		state.bV ^= state.aB;
		state.bV = state.bV | state.bu;
		state.bg = ~state.bg & state.Q;
		state.bg ^= state.bm;
		state.bg = state.bg & state.A;
		state.bg ^= state.n;
		state.bV ^= state.bg;
		// V gains the combined bV/bg mix. From here on it is used as a mask for aH, bK, ag, cF,
		// cC, cB and cA.
		state.V ^= state.bV;
		state.aH = ~state.aH & state.V;
		state.ck = state.ck & state.Q;
		state.ck ^= state.J;
		state.ck = state.ck & state.A;
		state.ck ^= state.bf;
		state.bM = ~state.bM & state.Q;
		state.bM ^= state.bo;
		state.av = ~state.av & state.Q;
		state.av ^= state.ar;
		state.av = ~state.av & state.A;
		state.av ^= state.bM;
		state.av = ~state.bu & state.av;
		state.av ^= state.ck;
		// cf absorbs av, and av is then reused for cf | bE. cf later serves as a mask throughout
		// the bn block.
		state.cf ^= state.av;
		state.av = state.cf | state.bE;
		state.d = ~state.Q & state.d;
		state.d ^= state.bI;
		state.B ^= state.d;
		state.bO ^= state.B;
		state.v ^= state.bO;
		state.t = ~state.a & state.t;
		state.t = ~state.t & state.bn;
		state.t ^= state.bB;
		// The t chain feeds by, which is folded into M, making M the anchor for the long block
		// that follows.
		state.by ^= state.t;
		state.M ^= state.by;
		// by is split by ac into by & ~ac (t) and by | ac (by). t must be taken before by is
		// overwritten.
		state.by = ~state.ao & state.M;
		state.by ^= state.R;
		state.t = ~state.ac & state.by;
		state.by = state.ac | state.by;
		state.bB = state.M ^ state.cb;
		state.bO = ~state.ac & state.bB;
		state.bh ^= state.bB;
		state.B = state.bv ^ state.M;
		state.B = ~state.ac & state.B;
		state.d = state.ci & state.M;
		state.d ^= state.R;
		// Compound OR-assign: aK keeps its own bits and gains those of M before the XOR with r.
		state.aK |= state.M;
		state.aK ^= state.r;
		state.bN = state.M | state.bN;
		state.bN ^= state.ba;
		state.bN = state.bC | state.bN;
		state.ba = state.M ^ state.af;
		state.aW ^= state.ba;
		// M & ~ci is the same operation as the ~ci & M used elsewhere; operand order does not
		// matter for these bitwise operators.
		state.ba = state.M & ~state.ci;
		state.ba ^= state.cb;
		state.aM |= state.M;
		state.aM ^= state.aS;
		state.r = state.M | state.aq;
		state.r = state.bC | state.r;
		state.bI = state.R & state.M;
		state.ck = ~state.ac & state.bI;
		state.bM = state.E & state.M;
		state.bM ^= state.E;
		state.bO ^= state.bM;
		state.bM = ~state.aN & state.M;
		state.bM ^= state.R;
		state.t ^= state.bM;
		state.t = state.ay | state.t;
		state.bQ = state.bQ & state.M;
		state.bQ ^= state.bw;
		state.bM = ~state.M & state.bD;
		state.bM ^= state.aO;
		state.bM = ~state.bC & state.bM;
		state.bM ^= state.bj;
		state.bM = ~state.bM & state.ae;
		state.bM ^= state.aW;
		state.bi ^= state.bM;
		state.bM = state.E & state.M;
		state.bM = ~state.ac & state.bM;
		state.aW = state.M & ~state.E;
		state.aW ^= state.R;
		state.aW = ~state.ac & state.aW;
		state.aW ^= state.ba;
		state.aW = ~state.ay & state.aW;
		state.aW ^= state.d;
		state.aW = state.U | state.aW;
		state.d = state.bw & state.M;
		// r held bC | (M | aq). XORing in bw & M and masking with ae prepares it for the aS fold
		// further down.
		state.r = state.d ^ state.r;
		state.r = state.ae & state.r;
		state.d = ~state.ci & state.M;
		state.d ^= state.bJ;
		state.ba = state.ac | state.d;
		state.bM ^= state.d;
		state.bU = state.M | state.bU;
		state.bU ^= state.aJ;
		state.bU = ~state.bC & state.bU;
		state.bU ^= state.aK;
		state.aK = state.ci & state.M;
		state.aK ^= state.bJ;
		state.B ^= state.aK;
		state.B = state.ay | state.B;
		state.B ^= state.bO;
		state.B = state.U | state.B;
		state.bO = state.cb & state.M;
		state.bO ^= state.bJ;
		state.an = state.M & state.an;
		state.an ^= state.as;
		state.bN ^= state.an;
		state.an = ~state.bJ & state.M;
		state.an ^= state.cb;
		state.bS ^= state.an;
		state.ck ^= state.an;
		state.ck = ~state.ay & state.ck;
		state.af = state.M | state.af;
		state.af ^= state.as;
		state.af = state.bC | state.af;
		state.af ^= state.aM;
		state.af = state.ae & state.af;
		state.af ^= state.bN;
		// Z is a lasting output of this stage. af is reused right afterwards for (E & M) ^ aN, so
		// Z must be updated first.
		state.Z ^= state.af;
		state.af = state.E & state.M;
		state.af ^= state.aN;
		state.aN = ~state.af & state.ac;
		state.aN ^= state.an;
		state.aN = ~state.ay & state.aN;
		state.aN ^= state.bM;
		state.aN = state.U | state.aN;
		state.af = state.ac | state.af;
		state.af ^= state.bI;
		state.af = state.ay | state.af;
		state.af ^= state.bS;
		state.af = ~state.U & state.af;
		state.bS = ~state.ao & state.M;
		state.bS = state.ac | state.bS;
		state.bS ^= state.bO;
		state.t ^= state.bS;
		state.aW ^= state.t;
		// j receives the aW/t mix. The lines after it split j against bE and al; for example, (j &
		// bE) ^ j equals j & ~bE. The results are inputs for the bl stage.
		state.j ^= state.aW;
		state.aW = state.j ^ state.bE;
		state.t = ~state.al & state.aW;
		state.bS = ~state.j & state.bE;
		state.bO = state.bS & state.al;
		state.bI = ~state.j & state.bE;
		state.bM = state.j & state.bE;
		state.bM ^= state.j;
		state.t ^= state.bM;
		state.t = ~state.t & state.aL;
		state.bD = ~state.bD & state.M;
		state.bD ^= state.bw;
		state.bD = state.bC | state.bD;
		state.bD ^= state.bQ;
		state.bD = ~state.bD & state.ae;
		state.bD ^= state.bU;
		// ad is updated from the bD chain. It then acts as the mask that combines the F-derived
		// temporaries (bK, cx, cy, cF, cC, cD, cA, cE, cw, s, cB) with V and aL.
		state.ad ^= state.bD;
		state.bK &= state.ad;
		state.bK ^= state.bX;
		state.bK = ~state.bK & state.V;
		state.cx = state.ad | state.cx;
		state.cx ^= state.bX;
		state.aH ^= state.cx;
		state.ag = state.ag & ~state.ad;
		state.ag ^= state.bR;
		state.ag = state.V & state.ag;
		state.cx = state.cy & state.ad;
		state.cx ^= state.ce;
		state.bK ^= state.cx;
		state.bK = ~state.bK & state.aL;
		state.bK ^= state.aH;
		// aI is accumulated here and left untouched until the y stage, where it masks bp, bB, aF,
		// cq, cr, g and ag.
		state.aI ^= state.bK;
		state.bK = state.ad & state.bR;
		state.bK ^= state.al;
		state.cF = ~state.cF & state.ad;
		state.cF ^= state.i;
		state.cF = ~state.cF & state.V;
		state.cC = state.cC & state.ad;
		state.cC ^= state.cA;
		state.cC = ~state.cC & state.V;
		state.cC ^= state.bK;
		state.bK = state.cB & state.ad;
		state.bK = state.cD ^ state.bK;
		state.bK = state.V & state.bK;
		state.cD = state.ad | state.al;
		state.cD ^= state.aR;
		state.cA = ~state.aR & state.ad;
		state.cA ^= state.bZ;
		state.cA = state.V & state.cA;
		state.cA ^= state.cD;
		state.cE = state.cE & ~state.ad;
		state.cE ^= state.bR;
		state.cy = ~state.cy & state.ad;
		state.cy ^= state.al;
		state.cF ^= state.cy;
		state.cF = ~state.cF & state.aL;
		state.cF ^= state.cA;
		// cF finishes with an XOR by ae. ae is only rewritten in the bn stage, so this line reads
		// the earlier ae.
		state.cF ^= state.ae;
		state.cw = ~state.cw & state.ad;
		state.cw ^= state.aR;
		state.ag ^= state.cw;
		state.s = state.s & state.ad;
		state.s ^= state.W;
		state.bK ^= state.s;
		state.bK = ~state.bK & state.aL;
		state.bK ^= state.cC;
		// k and, a few steps later, bu are outputs of the ad stage. The new bu is the value that
		// the final A stage masks with.
		state.k ^= state.bK;
		state.cB = state.cB & state.ad;
		state.cB ^= state.cz;
		state.cB = ~state.cB & state.V;
		state.cB ^= state.cE;
		state.cB = state.aL & state.cB;
		state.cB ^= state.ag;
		state.bu ^= state.cB;
		state.aS = ~state.aS & state.M;
		state.aS ^= state.aq;
		state.aS = ~state.bC & state.aS;
		state.aq = ~state.E & state.M;
		state.aq = state.bJ ^ state.aq;
		state.aq = state.ac & state.aq;
		state.aq ^= state.bB;
		state.bB = ~state.ci & state.M;
		state.bB ^= state.bv;
		state.ba ^= state.bB;
		state.ck ^= state.ba;
		state.af ^= state.ck;
		// bz is XORed with af here. The bn stage reads this updated bz as a mask for b, au, cm,
		// aw, aP, bp, cr and cp.
		state.bz ^= state.af;
		state.bv = state.M & state.bv;
		state.bv ^= state.E;
		state.bv = state.ac | state.bv;
		state.bv ^= state.d;
		state.bv = ~state.ay & state.bv;
		state.bv ^= state.aq;
		state.aN ^= state.bv;
		state.br ^= state.aN;
		state.aN = state.br | state.H;
		state.bv = state.bY & ~state.br;
		state.ao = ~state.ao & state.M;
		state.ao ^= state.bx;
		state.by ^= state.ao;
		state.by = state.ay | state.by;
		state.by ^= state.bh;
		state.B ^= state.by;
		// aj is the next anchor. From it and h, L, F and p, a large set of splits is built for the
		// D and x stages.
		state.aj ^= state.B;
		state.B = state.aj & ~state.h;
		state.by = state.aj & state.h;
		state.by ^= state.L;
		state.bh = state.bH & state.aj;
		state.ao = state.aj & state.h;
		state.ao ^= state.bL;
		state.bx = state.F & ~state.aj;
		state.aq = state.aj & ~state.p;
		state.d = state.aA & state.aj;
		state.d ^= state.bH;
		state.af = ~state.h & state.aj;
		state.af ^= state.bH;
		state.ck = ~state.L & state.aj;
		state.ck ^= state.bL;
		state.ba = state.aj ^ state.aa;
		// bB is F | aj, and bJ is (F | aj) & ~F, which equals aj & ~F. Both are later recombined
		// with x.
		state.bB = state.F | state.aj;
		state.bJ = ~state.F & state.bB;
		state.cB = state.p | state.bB;
		state.ag = ~state.p & state.bB;
		state.cE = state.F & state.aj;
		// cz is F & ~(F & aj), which equals F & ~aj. For F 1100 and aj 1010, F & aj is 1000, and
		// clearing it from F leaves 0100.
		state.cz = ~state.cE & state.F;
		state.bK = ~state.p & state.cz;
		state.cC = state.p | state.cz;
		state.s = state.aj ^ state.bL;
		state.W = state.h & state.aj;
		state.cw = state.F ^ state.aj;
		state.aR = ~state.bH & state.aj;
		state.aR ^= state.h;
		state.aa = ~state.aa & state.aj;
		state.aa ^= state.L;
		state.cA = state.aA & state.aj;
		state.cA ^= state.h;
		state.cy = ~state.F & state.aj;
		state.cy = ~state.p & state.cy;
		state.bR = state.cj & state.aj;
		state.bR ^= state.bH;
		state.cD = state.h & state.aj;
		state.cD ^= state.bH;
		state.bH = ~state.E & state.M;
		state.bH ^= state.bj;
		state.aS ^= state.bH;
		state.r ^= state.aS;
		// D absorbs r and then selects between the aj-derived values. Each one is taken as ~D &
		// value or D & value, masked with ~ab and then T, and finally XORed into c, cd, e or w.
		state.D ^= state.r;
		state.r = ~state.h & state.D;
		state.r ^= state.by;
		state.cA = ~state.D & state.cA;
		state.cA ^= state.s;
		state.s = ~state.D & state.bh;
		state.s ^= state.L;
		state.s = ~state.ab & state.s;
		state.bR = ~state.D & state.bR;
		state.bR ^= state.W;
		state.bL |= state.D;
		state.bL ^= state.ao;
		state.bL = ~state.ab & state.bL;
		state.ao = ~state.D & state.cD;
		state.ao ^= state.aA;
		state.ao = ~state.ab & state.ao;
		state.aA = ~state.D & state.cj;
		state.aA ^= state.cD;
		state.aA = ~state.ab & state.aA;
		state.aA ^= state.bR;
		state.aA = ~state.aA & state.T;
		state.bR = ~state.h & state.D;
		state.bR ^= state.cj;
		state.cj = ~state.D & state.d;
		state.cj ^= state.aa;
		state.ao ^= state.cj;
		state.ao = ~state.ao & state.T;
		state.cj = ~state.D & state.v;
		state.aa = state.D | state.ba;
		state.aa = ~state.ab & state.aa;
		state.ck |= state.D;
		state.ck ^= state.af;
		state.ck = state.ab | state.ck;
		state.ck ^= state.r;
		state.aA ^= state.ck;
		// c is a lasting output. aA is reused right after for D & B, so the order of these two
		// steps is fixed.
		state.c ^= state.aA;
		state.aA = state.D & state.B;
		state.aA = ~state.ab & state.aA;
		state.aA ^= state.bR;
		state.aA = ~state.aA & state.T;
		state.bR = ~state.D & state.aR;
		state.bR ^= state.by;
		state.aa ^= state.bR;
		state.ao ^= state.aa;
		state.cd ^= state.ao;
		state.bh = ~state.bh & state.D;
		state.bh ^= state.aR;
		state.s ^= state.bh;
		state.ba = ~state.ba & state.D;
		state.ba ^= state.by;
		state.bL ^= state.ba;
		state.bL = ~state.bL & state.T;
		state.bL ^= state.s;
		state.e ^= state.bL;
		state.B = state.D & state.B;
		state.B ^= state.d;
		state.B = state.ab | state.B;
		state.B ^= state.cA;
		state.aA ^= state.B;
		// w is updated and then paired with cF. aA is cF | w, B is cF ^ w, and cA is cF & ~w. d is
		// cA | w, which equals cF | w. bL is w & ~cF, and s and ba both end up as w & cF.
		state.w ^= state.aA;
		state.aA = state.cF | state.w;
		state.B = state.cF ^ state.w;
		state.cA = state.cF & ~state.w;
		state.d = state.cA | state.w;
		state.bL = state.w & ~state.cF;
		state.s = state.w & ~state.bL;
		state.ba = state.w & state.cF;
		state.at ^= state.a;
		state.bk ^= state.at;
		state.bk = ~state.bk & state.bn;
		state.bk ^= state.aQ;
		state.aY ^= state.bk;
		// S becomes the next anchor and is combined with bC, bs and ae. Several results, such as
		// aE, aX, au and ch, are then ORed with K, and some are masked with be.
		state.S ^= state.aY;
		state.aY = state.S & ~state.bC;
		state.bk = state.aY & ~state.bs;
		state.aY = ~state.bs & state.aY;
		state.aQ = state.bC | state.S;
		// (bs | aQ) ^ aQ leaves bs & ~aQ. For bs 0110 and aQ 0011, the OR is 0111, and XOR with aQ
		// gives 0100.
		state.at = state.bs | state.aQ;
		state.at ^= state.aQ;
		state.aE ^= state.at;
		state.aE = state.K | state.aE;
		state.at = ~state.bC & state.aQ;
		state.at = state.bs | state.at;
		state.aY ^= state.aQ;
		state.aY = ~state.aY & state.ae;
		state.aY ^= state.bC;
		state.cg ^= state.aY;
		state.cg = state.be | state.cg;
		state.aY = ~state.S & state.bC;
		state.aV ^= state.aY;
		state.aV = state.ae & state.aV;
		state.aE ^= state.aV;
		state.aE = ~state.be & state.aE;
		state.aV = ~state.bs & state.aY;
		state.aV = ~state.ae & state.aV;
		state.aV = state.K | state.aV;
		state.aY = ~state.bs & state.aY;
		state.aY ^= state.aQ;
		state.aX ^= state.aY;
		state.aX = state.K | state.aX;
		state.aY = state.S ^ state.bC;
		state.a = state.bs | state.aY;
		state.a ^= state.aQ;
		state.by = ~state.a & state.ae;
		state.bk ^= state.aY;
		state.bk = state.ae | state.bk;
		state.bh = state.S & state.bC;
		state.au ^= state.bh;
		state.au = state.K | state.au;
		state.aR = ~state.bs & state.bh;
		state.aR ^= state.aQ;
		state.aR = state.K | state.aR;
		state.ao = state.bs | state.bh;
		state.ao ^= state.bh;
		state.ch ^= state.ao;
		state.ch = state.K | state.ch;
		state.ao = state.bh & state.ae;
		state.aa = state.bs | state.bh;
		state.aa ^= state.aY;
		state.ao ^= state.aa;
		state.aV ^= state.ao;
		state.ao = ~state.bh & state.bC;
		state.aa = state.bs | state.ao;
		state.aa = ~state.aa & state.ae;
		state.bR = state.bs | state.ao;
		state.bR ^= state.aQ;
		state.aa ^= state.bR;
		state.aR ^= state.aa;
		state.aR = ~state.be & state.aR;
		state.at ^= state.ao;
		state.ca ^= state.at;
		state.au ^= state.ca;
		state.cg ^= state.au;
		// x collects the cg/au chain. From here, x is crossed with the earlier aj splits (cE, bB,
		// cw, bJ, bx, cz) and masked by h and N to produce the inputs to G and Y.
		state.x ^= state.cg;
		state.cg = state.bJ ^ state.x;
		state.au = state.p | state.cg;
		state.ca = state.cg & state.p;
		state.ca ^= state.cg;
		state.ca = ~state.ca & state.h;
		state.cg = ~state.cE & state.x;
		state.cg = state.bB ^ state.cg;
		state.aq ^= state.cg;
		state.aq = ~state.aq & state.h;
		state.ao = state.cw & state.x;
		state.ao = state.bB ^ state.ao;
		state.ao = state.p | state.ao;
		state.aa = ~state.bB & state.x;
		state.aa = state.bx ^ state.aa;
		state.au ^= state.aa;
		state.au = ~state.au & state.h;
		state.aa = state.aj & state.x;
		state.ao ^= state.aa;
		state.au ^= state.ao;
		state.au = state.N & state.au;
		state.ao = ~state.cE & state.x;
		state.ao = state.bx ^ state.ao;
		state.cy ^= state.ao;
		state.aq ^= state.cy;
		state.aq = state.N & state.aq;
		state.cy = state.aj & state.x;
		state.cy = state.F ^ state.cy;
		state.bK ^= state.cy;
		state.bK = state.h & state.bK;
		state.cy = ~state.bB & state.x;
		state.cy = state.bJ ^ state.cy;
		state.bK ^= state.cy;
		state.bK = ~state.bK & state.N;
		state.cw = ~state.cw & state.x;
		state.cw = state.cE ^ state.cw;
		state.ag ^= state.cw;
		state.cw = state.bB & state.x;
		state.cw = state.cz ^ state.cw;
		state.cC ^= state.cw;
		state.cC = state.h & state.cC;
		state.aF ^= state.cw;
		state.aD ^= state.aF;
		state.bK ^= state.aD;
		state.bK ^= state.bs;
		state.aD = state.x & state.aj;
		state.aD = state.aj ^ state.aD;
		state.aD = state.aD & state.p;
		state.aD = ~state.aD & state.h;
		state.aD ^= state.ag;
		state.ag = ~state.bB & state.x;
		state.ag = state.bB ^ state.ag;
		state.cB ^= state.ag;
		state.cB = state.h & state.cB;
		state.cB = ~state.cB & state.N;
		state.cB ^= state.aD;
		// G is updated from the cB chain. cB, aD and ag then all receive G & ~cd, because each
		// copy is altered differently later: cB by cq, aD by y and ag by cv.
		state.G ^= state.cB;
		state.cB = ~state.cd & state.G;
		state.aD = ~state.cd & state.G;
		state.ag = ~state.cd & state.G;
		// (cd | G) ^ G reduces to cd & ~G. For cd 1100 and G 1010, the OR is 1110, and XOR with G
		// gives 0100.
		state.bB = state.cd | state.G;
		state.bB = state.G ^ state.bB;
		state.aF = state.cd | state.G;
		state.cw = ~state.aj & state.x;
		state.cw = state.bJ ^ state.cw;
		state.bJ = state.cw ^ state.p;
		state.cC = state.bJ ^ state.cC;
		state.aq = state.cC ^ state.aq;
		// Y is updated from aq and then split against e. aq is e | Y, cC is e & Y, bJ is e ^ Y and
		// cz is e & ~Y. cE is e & ~cz, which is e & Y, cy is Y & ~e, and ao is e | cy, which is e
		// | Y.
		state.Y ^= state.aq;
		state.aq = state.e | state.Y;
		state.cC = state.Y & state.e;
		state.bJ = state.Y ^ state.e;
		state.cz = ~state.Y & state.e;
		state.cE = ~state.cz & state.e;
		state.cy = ~state.e & state.Y;
		state.ao = state.e | state.cy;
		state.cw = state.p | state.cw;
		state.cw ^= state.cg;
		state.ca ^= state.cw;
		state.au ^= state.ca;
		// ac absorbs the au/ca mix. ac was read as a mask throughout the M stage, so this update
		// must come after all of those reads.
		state.ac ^= state.au;
		state.at = state.ae | state.at;
		state.at ^= state.a;
		state.at = ~state.K & state.at;
		state.bh = state.ae | state.bh;
		state.ch ^= state.bh;
		state.ch = state.be | state.ch;
		state.ch ^= state.aV;
		// bn becomes the anchor for the next block. l, bE, cf and P are its usual masks, and many
		// fields (cc, cm, bA, g, aw, cq, aP, bp, cr, cs, ct, am, cp) are folded with bn in place.
		state.bn ^= state.ch;
		state.ch = ~state.bE & state.bn;
		state.aV = ~state.l & state.ch;
		state.aV ^= state.bn;
		state.bh = state.cf | state.aV;
		state.bh ^= state.bn;
		state.bh = state.P | state.bh;
		state.ae = ~state.cf & state.ch;
		state.a = ~state.cf & state.ch;
		state.cc = ~state.cc & state.bn;
		state.cc ^= state.b;
		state.b = state.bz & state.cc;
		state.au = state.bn | state.ap;
		state.au = ~state.bz & state.au;
		state.au ^= state.cc;
		state.cc = ~state.bn & state.bE;
		state.ca = ~state.l & state.cc;
		state.cw = ~state.cf & state.ca;
		state.ca = state.cf | state.ca;
		state.bA = state.bn | state.bA;
		state.bA ^= state.am;
		state.b ^= state.bA;
		state.bA = state.bE | state.bn;
		state.cg = state.l | state.bA;
		state.bx = state.cf | state.bA;
		state.bx ^= state.bA;
		state.aa = ~state.l & state.bA;
		state.aa ^= state.bE;
		state.a ^= state.aa;
		state.a = state.P | state.a;
		state.aa = ~state.l & state.bA;
		state.bR = ~state.l & state.bA;
		state.aQ = ~state.bn & state.bA;
		state.ck = state.l | state.aQ;
		state.ck = state.ch ^ state.ck;
		state.r = ~state.l & state.bA;
		state.r = state.cf | state.r;
		state.cm = state.bn & state.cm;
		state.cm = ~state.cm & state.bz;
		state.af = state.bE & state.bn;
		state.cD = ~state.l & state.af;
		state.cD = state.bn ^ state.cD;
		state.W = state.cf | state.cD;
		state.cD &= state.cf;
		state.cD = state.bn ^ state.cD;
		state.cD = state.P | state.cD;
		state.aS = ~state.af & state.bn;
		state.bH = state.l | state.aS;
		state.bH = state.bA ^ state.bH;
		state.ca = state.bH ^ state.ca;
		state.bh ^= state.ca;
		state.bR = state.aS ^ state.bR;
		state.av ^= state.bR;
		state.av = ~state.P & state.av;
		state.av = state.bx ^ state.av;
		state.av = ~state.av & state.bi;
		state.cw = state.af ^ state.cw;
		state.bx = ~state.l & state.af;
		state.bx = state.cc ^ state.bx;
		state.cc = state.l | state.bn;
		state.cc = state.bA ^ state.cc;
		state.cc = ~state.cc & state.cf;
		state.cc ^= state.bn;
		state.cc = ~state.P & state.cc;
		state.g = ~state.bn & state.g;
		state.aw = state.bn & state.aw;
		state.aw = state.aU ^ state.aw;
		state.aw = state.bz & state.aw;
		state.aw = state.cu ^ state.aw;
		state.aw = state.cf | state.aw;
		state.aw = state.b ^ state.aw;
		// Q now absorbs aw. Every later read of Q, including b here and the masks in the A stage,
		// sees the new value.
		state.Q = state.aw ^ state.Q;
		state.aw = ~state.cE & state.Q;
		state.aw = state.Y ^ state.aw;
		state.aw = state.bu | state.aw;
		state.b = ~state.cy & state.Q;
		state.cu = state.bE ^ state.bn;
		state.aU = ~state.l & state.cu;
		state.aU = state.af ^ state.aU;
		state.W ^= state.aU;
		state.cD = state.W ^ state.cD;
		state.cg = state.cu ^ state.cg;
		state.r ^= state.cg;
		state.a = state.r ^ state.a;
		state.av = state.a ^ state.av;
		// o is updated and crossed with cF, w and the w/cF splits from the D stage. For instance,
		// (o & cF) ^ cF is cF & ~o, and (~cF & o) ^ cF is cF | o: for cF 1100 and o 1010 that
		// gives 0010 ^ 1100 = 1110.
		state.o ^= state.av;
		state.av = state.o & state.cF;
		state.av = state.cF ^ state.av;
		state.a = state.o ^ state.aA;
		state.r = state.o & state.cF;
		state.r = state.w ^ state.r;
		state.cg = state.o & state.bL;
		state.W = ~state.cF & state.o;
		state.W = state.cF ^ state.W;
		state.aU = state.o & state.w;
		state.aU = state.bL ^ state.aU;
		state.af = state.o & state.cA;
		state.af = state.d ^ state.af;
		state.d = state.o & state.d;
		state.d = state.ba ^ state.d;
		state.bA = ~state.B & state.o;
		state.bA = state.bL ^ state.bA;
		state.bR = ~state.cF & state.o;
		state.bR = state.w ^ state.bR;
		state.aS = ~state.cF & state.o;
		state.aS = state.cA ^ state.aS;
		state.ca = state.o & state.B;
		state.ca = state.B ^ state.ca;
		state.bH = ~state.aA & state.o;
		state.bH = state.ba ^ state.bH;
		state.ba = state.o & state.cF;
		state.ba = state.cA ^ state.ba;
		state.cA = ~state.l & state.cu;
		state.cA = state.ch ^ state.cA;
		state.ae = state.cA ^ state.ae;
		state.ae = ~state.P & state.ae;
		state.ae = state.bi & ~state.ae;
		state.cA = state.cf | state.cu;
		state.cA = state.aV ^ state.cA;
		state.cA = ~state.P & state.cA;
		state.cA = state.cw ^ state.cA;
		state.cA = state.bi & state.cA;
		state.cA = state.bh ^ state.cA;
		state.bb = state.cA ^ state.bb;
		state.aa = state.cu ^ state.aa;
		state.aa = state.cf | state.aa;
		state.aa = state.ck ^ state.aa;
		state.cc = state.aa ^ state.cc;
		state.ae = state.cc ^ state.ae;
		// K absorbs the ae/cc chain. K's earlier uses as an OR mask in the S stage therefore saw
		// the older value.
		state.K = state.ae ^ state.K;
		state.cq = ~state.bn & state.cq;
		state.aP = state.bn & state.aP;
		state.aP = state.bz & state.aP;
		state.bp = ~state.bp & state.bn;
		state.bp = state.cv ^ state.bp;
		state.bp = state.bz & state.bp;
		state.bp = state.g ^ state.bp;
		state.bp = state.cf | state.bp;
		state.cr = state.bn & state.cr;
		state.cr = state.aT ^ state.cr;
		state.cr = state.bz & state.cr;
		state.cr = state.cq ^ state.cr;
		state.cr = state.cf | state.cr;
		state.cr = state.au ^ state.cr;
		// M receives the cr result. Nothing after this line reads M, so the new value only matters
		// to later callers.
		state.M ^= state.cr;
		state.cr = state.cf | state.bn;
		state.cr = state.bx ^ state.cr;
		state.cr = state.P | state.cr;
		state.cs = ~state.cs & state.bn;
		state.cs = state.ai ^ state.cs;
		state.ai = state.l | state.bn;
		state.ai = state.cf | state.ai;
		state.ai = state.aQ ^ state.ai;
		state.cr = state.ai ^ state.cr;
		state.cr = ~state.cr & state.bi;
		state.cr = state.cD ^ state.cr;
		// ay is updated and crossed with G and cd to build the values (cr, cD, ai, aQ, bx, au, cq,
		// aT, cB, g, cv, ae, cc) that the y stage selects from.
		state.ay ^= state.cr;
		state.cr = state.G | state.ay;
		state.cD = state.cd | state.cr;
		state.cr = state.cd | state.cr;
		state.cr = state.ay ^ state.cr;
		state.ai = state.ay ^ state.G;
		state.aQ = state.cd | state.ai;
		state.bx = ~state.cd & state.ai;
		state.au = state.ai ^ state.cd;
		// aT is G & ~(G & ~ay), which reduces to G & ay before the OR with cd.
		state.cq = ~state.ay & state.G;
		state.aT = ~state.cq & state.G;
		state.aT = state.cd | state.aT;
		state.aT = state.cq ^ state.aT;
		state.cB = state.cq ^ state.cB;
		state.bx = state.cq ^ state.bx;
		state.g = state.ay & state.G;
		state.g ^= state.cd;
		state.cv = ~state.G & state.ay;
		state.ae = state.G | state.cv;
		state.aQ = state.ae ^ state.aQ;
		state.ae = state.ae & ~state.cd;
		state.ae = state.ay ^ state.ae;
		state.cc = state.cd | state.cv;
		state.cc = state.ai ^ state.cc;
		state.ai = ~state.cd & state.cv;
		state.ag = state.cv ^ state.ag;
		state.cp = ~state.cp & state.bn;
		state.cp = state.bY ^ state.cp;
		state.cp = ~state.cp & state.bz;
		state.cp = state.cs ^ state.cp;
		state.bp = state.cp ^ state.bp;
		// y absorbs the bp/cp mix. The statements after it mask the ay-stage values with y or ~y
		// and then with aI, choosing between two combinations bit by bit.
		state.y = state.bp ^ state.y;
		state.cr = ~state.y & state.cr;
		state.cr = state.au ^ state.cr;
		state.bp = state.y & state.bB;
		state.bp = state.aF ^ state.bp;
		state.bp = ~state.bp & state.aI;
		state.ae = state.y | state.ae;
		state.aD = ~state.aD & state.y;
		state.aD = state.aQ ^ state.aD;
		state.bB = state.y & state.bB;
		state.bB = state.cD ^ state.bB;
		state.bp ^= state.bB;
		state.bB = ~state.y & state.cq;
		// cq ^ (~y & cq) equals cq & y. Where a bit of y is 0, both terms carry cq's bit and
		// cancel; where it is 1, only cq's bit remains.
		state.bB = state.cq ^ state.bB;
		state.bB = ~state.bB & state.aI;
		state.bB = state.aD ^ state.bB;
		state.cc = ~state.cc & state.y;
		state.cc = state.au ^ state.cc;
		state.aF = ~state.aF & state.y;
		state.aF = state.bx ^ state.aF;
		state.aF = ~state.aF & state.aI;
		state.aF = state.ae ^ state.aF;
		state.cq = ~state.cq & state.y;
		state.cq = state.ay ^ state.cq;
		state.cq = ~state.cq & state.aI;
		state.cq = state.cr ^ state.cq;
		state.aT ^= state.y;
		state.cr = ~state.g & state.y;
		state.cr = state.ay ^ state.cr;
		state.cr = state.cr & state.aI;
		state.cr = state.aT ^ state.cr;
		state.g = state.y | state.g;
		state.g = state.au ^ state.g;
		state.g = ~state.g & state.aI;
		state.au = state.G | state.y;
		state.ag &= state.y;
		state.ag = state.cB ^ state.ag;
		state.ag = ~state.ag & state.aI;
		state.ag = state.cc ^ state.ag;
		state.cc = ~state.G & state.y;
		state.ai &= state.y;
		state.ai = state.G ^ state.ai;
		state.g = state.ai ^ state.g;
		state.ai = ~state.G & state.y;
		state.ct = state.bn & state.ct;
		state.ct = state.bG ^ state.ct;
		state.aP = state.ct ^ state.aP;
		state.aP = ~state.cf & state.aP;
		state.am = ~state.am & state.bn;
		state.am = state.cl ^ state.am;
		state.cm = state.am ^ state.cm;
		state.aP = state.cm ^ state.aP;
		state.aP ^= state.S;
		state.bs = ~state.bs & state.S;
		state.bs = state.aY ^ state.bs;
		state.bk = state.bs ^ state.bk;
		state.at ^= state.bk;
		state.aR = state.at ^ state.aR;
		// bl absorbs aR and is split against j, bE and al, much as j was earlier. The results flow
		// into E, O, m and A.
		state.bl ^= state.aR;
		state.aR = ~state.bl & state.j;
		state.at = state.bE & state.aR;
		state.bk = state.bl & state.j;
		state.aY = state.bE & state.bk;
		state.aY ^= state.aR;
		state.aY = state.al | state.aY;
		state.aR = state.bl | state.j;
		state.aR = ~state.aR & state.bE;
		state.aR = state.aR & state.al;
		state.aR ^= state.aW;
		state.aW = ~state.j & state.bl;
		state.S = state.bE & state.aW;
		state.S ^= state.aW;
		state.S = state.S & state.al;
		state.at ^= state.aW;
		state.cm = state.al | state.at;
		state.at = state.at & state.al;
		state.aW = state.j | state.aW;
		state.am = state.bE & state.aW;
		state.am = state.bk ^ state.am;
		state.at ^= state.am;
		state.aW ^= state.bE;
		state.aW = state.al & state.aW;
		state.aW ^= state.bM;
		state.aW = ~state.aW & state.aL;
		state.bM = ~state.al & state.bl;
		state.bM = state.bS ^ state.bM;
		state.bM = ~state.bM & state.aL;
		state.bM ^= state.at;
		state.bM = ~state.bi & state.bM;
		state.at = state.bl ^ state.j;
		state.bO ^= state.at;
		state.bO = state.aL & state.bO;
		state.bO ^= state.aR;
		state.aR = ~state.at & state.bE;
		state.aR = state.j ^ state.aR;
		state.bS = state.al | state.aR;
		state.aR = state.al | state.aR;
		state.am = ~state.at & state.bE;
		state.am = state.bl ^ state.am;
		state.aR ^= state.am;
		state.aR = ~state.aR & state.aL;
		state.aR ^= state.cm;
		state.aR = ~state.bi & state.aR;
		state.cm = ~state.at & state.bE;
		state.cm = state.al | state.cm;
		state.bk = ~state.bl & state.bE;
		state.bk = state.at ^ state.bk;
		state.bk ^= state.al;
		state.bI = state.bl ^ state.bI;
		state.aY ^= state.bI;
		state.t ^= state.aY;
		state.aR ^= state.t;
		// E absorbs aR, and r is then cleared wherever the new E has a bit set.
		state.E ^= state.aR;
		state.r = ~state.E & state.r;
		state.aR = state.aL & state.bI;
		state.aR = state.bk ^ state.aR;
		state.bM = state.aR ^ state.bM;
		// O absorbs the bM chain and is immediately crossed with y and G. This overwrites many
		// y-stage temporaries whose earlier values have already been read.
		state.O ^= state.bM;
		state.bM = state.O ^ state.y;
		state.aR = state.G | state.O;
		state.aR = state.bM ^ state.aR;
		state.bk = ~state.y & state.O;
		state.t = ~state.G & state.bk;
		state.aY = ~state.G & state.bk;
		state.cl = state.y | state.bk;
		state.ct = ~state.G & state.cl;
		state.bG = ~state.G & state.cl;
		state.bG = state.y ^ state.bG;
		state.ai = state.bk ^ state.ai;
		state.cB = ~state.G & state.bk;
		state.cB = state.y ^ state.cB;
		state.aT = state.O | state.y;
		state.au = state.aT ^ state.au;
		state.aT = ~state.G & state.O;
		state.ae = ~state.O & state.y;
		state.aY = state.ae ^ state.aY;
		state.bx = ~state.ae & state.y;
		state.ct = state.bx ^ state.ct;
		state.aD = state.G | state.bx;
		state.aD = state.ae ^ state.aD;
		state.cD = ~state.G & state.ae;
		state.cD = state.cl ^ state.cD;
		state.cl = state.ae ^ state.G;
		state.aQ = ~state.G & state.O;
		state.aQ = state.O ^ state.aQ;
		state.cp = state.O & state.y;
		state.cp = ~state.G & state.cp;
		state.cp = state.bx ^ state.cp;
		state.bS = state.bI ^ state.bS;
		state.bS = state.aL & state.bS;
		state.cm = state.bI ^ state.cm;
		state.bS ^= state.cm;
		state.bS = state.bS | state.bi;
		state.bS ^= state.bO;
		// m is an output of the bl stage. bS is reused at once for bE & bl, so m must be updated
		// first.
		state.m ^= state.bS;
		state.bS = state.bE & state.bl;
		state.bS = state.at ^ state.bS;
		state.at = state.al & state.bS;
		state.at ^= state.bI;
		state.aW ^= state.at;
		state.bS = ~state.bS & state.al;
		state.bS ^= state.am;
		state.bS = state.aL & state.bS;
		state.bS ^= state.S;
		state.bS = state.bi | state.bS;
		state.bS ^= state.aW;
		// A absorbs bS and is the last anchor. It is crossed with e, Y, cy, cz, cE and bJ and
		// masked with Q and ~bu to finish aq, bS, am, cs, b and aw.
		state.A ^= state.bS;
		state.bS = state.A & state.e;
		state.bS ^= state.e;
		state.bS = ~state.bS & state.Q;
		state.aW = state.A & state.cy;
		state.aW = state.e ^ state.aW;
		state.S = ~state.aW & state.Q;
		state.aW = ~state.aW & state.Q;
		state.am = state.e ^ state.A;
		state.am = ~state.am & state.Q;
		state.at = state.A & state.bJ;
		state.at = state.bJ ^ state.at;
		state.bI = ~state.A & state.Q;
		state.bO = state.A & state.e;
		state.bO = state.cE ^ state.bO;
		state.bO = ~state.bO & state.Q;
		state.cm = ~state.cy & state.A;
		state.cm = state.cz ^ state.cm;
		state.bI ^= state.cm;
		state.bS ^= state.cm;
		state.bS = ~state.bu & state.bS;
		state.cm = ~state.e & state.A;
		state.cm = state.cz ^ state.cm;
		state.cm = state.Q & state.cm;
		state.bx = state.A & state.cz;
		state.bx = state.cz ^ state.bx;
		state.cs = ~state.cz & state.A;
		state.cs = state.Y ^ state.cs;
		state.am = state.cs ^ state.am;
		state.am = ~state.bu & state.am;
		// aq still holds e | Y here. ~aq & A keeps A's bits where both e and Y are clear, and the
		// next mask then clears any bit set in Q.
		state.aq = ~state.aq & state.A;
		state.aq = ~state.Q & state.aq;
		state.aq = state.bu | state.aq;
		state.aq = state.bI ^ state.aq;
		state.bI = state.A & state.Y;
		state.bI = state.cE ^ state.bI;
		state.bI = ~state.bI & state.Q;
		state.cs = state.A & state.e;
		state.cs = ~state.cs & state.Q;
		state.cs = state.at ^ state.cs;
		state.cs = ~state.bu & state.cs;
		state.cv = ~state.cz & state.A;
		state.cv = state.e ^ state.cv;
		state.b = state.cv ^ state.b;
		// aw is the last field written. It combines the earlier (Y ^ (Q & ~cE)) | bu with b, which
		// now holds (Q & ~cy) ^ cv.
		state.aw = state.b ^ state.aw;
	}

}
