/*
 * Supplies a MemberService that ApiModule builds from a Retrofit. get() resolves a Retrofit from
 * retrofitProvider on each call and forwards it to the static provideMemberService. Nothing is
 * stored between calls, so whether callers share one service depends on the provider and the
 * module, not on this factory.
 */
package com.bravemex.android.revamp.di.module;

import member.MemberService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideMemberServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMemberServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideMemberServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMemberServiceFactory(retrofitProvider);
  }

  public static MemberService provideMemberService(Retrofit retrofit) {
    MemberService memberService = ApiModule.INSTANCE.provideMemberService(retrofit);
    // The static path and get() both pass the module result through
    // Preconditions.checkNotNull before anyone receives it.
    Preconditions.checkNotNull(memberService);
    return memberService;
  }

  @Override
  public MemberService get() {
    return provideMemberService(retrofitProvider.get());
  }
}
