/*
 * Declares the database named GdDatabase at version 1 and, when constructed, registers one table
 * adapter, for RecycledDiary rows, with the shared holder.
 */
package com.garnorio.gracediary.databases;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * This is generated code. DO NOT MODIFY!
 */
public final class GdDatabase extends DatabaseDefinition {
  public GdDatabase(DatabaseHolder holder) {
    addModelAdapter(new RecycledDiary_Adapter(holder, this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return "GdDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
