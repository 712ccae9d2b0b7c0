// Placeholder until P0 brings app/data/remote/MemberRepository
package app.data.remote;

import member.MemberService;
import member.db.MemberDao;

public class MemberRepository {
    public MemberRepository(MemberService memberService, MemberDao memberDao) {
    }
}
