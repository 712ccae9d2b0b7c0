/*
 * invoke takes two zines and a continuation, makes a fresh instance with the same repository,
 * stores the zines in its fields and runs invokeSuspend on it. That call returns
 * ZineRepository.Companion.buildMonthHeader for the pair. Every kind takes this same path; only
 * the kind copied into the new instance differs, and any kind other than 0 or 1 becomes 2. The
 * zine fields stay mutable because they are filled after construction.
 */
package app.selrodex.fetch;

import C5.d_2;
import D5.h;
import E5.i_2;
import L5.f_2;
import com.bravemex.android.revamp.entity.Zine;
import f0.l_2;
import y5.A_2;

// Suspend lambda taking two neighbouring zines and building the month header between them.
public final class ZinePairCoroutine extends i_2 implements f_2 {
	public final int kind;
	public Zine firstZine;
	public Zine secondZine;
	public final ZineRepository repository;

	public ZinePairCoroutine(final ZineRepository repository, final d_2 continuation, final int n) {
		// The 3 given to the superclass matches the three arguments invoke takes: two zines and
		// the continuation.
		super(3, continuation);
		this.kind = n;
		this.repository = repository;
	}

	@Override
	public final Object invoke(final Object o, final Object o2, final Object o3) {
		switch (this.kind) {
			default: {
				// The third argument must be the continuation, since it is cast and handed to the
				// new instance. The receiver only builds that instance and never runs
				// invokeSuspend on itself.
				final ZinePairCoroutine zinePairCoroutine = new ZinePairCoroutine(this.repository, (d_2)o3, 2);
				zinePairCoroutine.firstZine = (Zine)o;
				zinePairCoroutine.secondZine = (Zine)o2;
				return zinePairCoroutine.invokeSuspend(A_2.a);
			}
			case 1: {
				final ZinePairCoroutine zinePairCoroutine2 = new ZinePairCoroutine(this.repository, (d_2)o3, 1);
				zinePairCoroutine2.firstZine = (Zine)o;
				zinePairCoroutine2.secondZine = (Zine)o2;
				return zinePairCoroutine2.invokeSuspend(A_2.a);
			}
			case 0: {
				final ZinePairCoroutine zinePairCoroutine3 = new ZinePairCoroutine(this.repository, (d_2)o3, 0);
				zinePairCoroutine3.firstZine = (Zine)o;
				zinePairCoroutine3.secondZine = (Zine)o2;
				return zinePairCoroutine3.invokeSuspend(A_2.a);
			}
		}
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		final int kind = this.kind;
		final Object obj = h.getCOROUTINE_SUSPENDED();
		switch (kind) {
			default: {
				l_2.T(result);
				final Zine firstZine = this.firstZine;
				final Zine secondZine = this.secondZine;
				return ZineRepository.Companion.buildMonthHeader(this.repository, firstZine, secondZine);
			}
			case 1: {
				l_2.T(result);
				final Zine firstCalvanix = this.firstZine;
				final Zine secondCalvanix = this.secondZine;
				return ZineRepository.Companion.buildMonthHeader(this.repository, firstCalvanix, secondCalvanix);
			}
			case 0: {
				l_2.T(result);
				final Zine firstZine3 = this.firstZine;
				final Zine secondZine3 = this.secondZine;
				return ZineRepository.Companion.buildMonthHeader(this.repository, firstZine3, secondZine3);
			}
		}
	}
}
