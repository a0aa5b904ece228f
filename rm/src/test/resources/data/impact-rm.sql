-- RM rows of the impact tests: request 101 with candidate role 1 and the default impact the
-- optimal role set made for it (not started), on the business role BR_SAP (AGC id 6).
insert into RM_REQUEST (ID, USER_ID, NAME, TYPE, STATE, ORG_UNIT) values (101, 'admin', 'OR1', 1, 2, 1);
insert into RM_ROLE (REQUEST, ID, NAME, TYPE, EXPORT_STATUS, REPORT_STATUS) values (101, 1, 'Sales', 0, 0, 0);
insert into RM_IMPACT (ID, REQUEST, ROLE, USER_ID, NAME, ORG_UNIT, DEFAULT_FLAG, THRESHOLD, EXPORT_STATUS, STATE)
 values (1, 101, 1, 'admin', ' ', 1, 1, 100, 0, 0);
insert into RM_IMPACT_ENTITLEMENT (IMPACT, ENTITLEMENT, REQUEST, ROLE, TYPE) values (1, 6, 101, 1, 0);
alter table RM_IMPACT alter column ID restart with 2;
