package com.syvetor.basis.componentprovider.account;

/** The signed-in account as the app provides it (ComponentManager.getAccountService): its access token. */
public interface IAccountService {
    String getToken();
}
