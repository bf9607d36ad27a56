package com.sysabex.bizce;

import androidx.databinding.BindingBuildInfo;

/**
 * Databinding internal class
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
