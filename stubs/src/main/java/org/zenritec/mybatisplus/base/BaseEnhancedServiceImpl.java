/*
 * Stand-in for the platform module org.zenritec.mybatisplus (not available here): the platform's
 * base service, a plain MyBatis-Plus ServiceImpl.
 */
package org.zenritec.mybatisplus.base;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/**
 * Base service of the platform.
 */
public class BaseEnhancedServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> {
}
