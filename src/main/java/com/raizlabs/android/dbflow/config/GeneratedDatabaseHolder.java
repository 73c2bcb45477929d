package com.raizlabs.android.dbflow.config;

import com.garnorio.gracediary.databases.GdDatabase;

/**
 * This is generated code. DO NOT MODIFY!
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new GdDatabase(this);
  }
}
