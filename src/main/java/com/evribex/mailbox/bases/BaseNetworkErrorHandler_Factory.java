package com.evribex.mailbox.bases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseNetworkErrorHandler_Factory implements Factory<BaseNetworkErrorHandler> {
  @Override
  public BaseNetworkErrorHandler get() {
    return newInstance();
  }

  public static BaseNetworkErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseNetworkErrorHandler newInstance() {
    return new BaseNetworkErrorHandler();
  }

  private static final class InstanceHolder {
    private static final BaseNetworkErrorHandler_Factory INSTANCE = new BaseNetworkErrorHandler_Factory();
  }
}
