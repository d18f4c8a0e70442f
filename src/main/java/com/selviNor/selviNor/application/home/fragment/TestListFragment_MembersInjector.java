/*
 * Supplies a TestListFragment with its presenter: each injectMembers call takes a value from the
 * provider and writes it straight into the fragment's testListPresenter field.
 */
package com.selviNor.selviNor.application.home.fragment;

import com.selviNor.selviNor.application.home.presenter.TestListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestListFragment_MembersInjector implements MembersInjector<TestListFragment> {
  private final Provider<TestListPresenter> testListPresenterProvider;

  public TestListFragment_MembersInjector(Provider<TestListPresenter> testListPresenterProvider) {
    this.testListPresenterProvider = testListPresenterProvider;
  }

  public static MembersInjector<TestListFragment> create(Provider<TestListPresenter> testListPresenterProvider) {
    return new TestListFragment_MembersInjector(testListPresenterProvider);
  }

  @Override
  public void injectMembers(TestListFragment instance) {
    injectTestListPresenter(instance, testListPresenterProvider.get());
  }

  /**
   * This is static so the field can be set without an injector instance, which works because the
   * field is protected and this class is in the same package.
   */
  public static void injectTestListPresenter(TestListFragment instance, TestListPresenter testListPresenter) {
    instance.testListPresenter = testListPresenter;
  }
}
