-- Role-mining rows as a bulk load leaves them: the job role JR_SALES grants CRM_READ and
-- CRM_WRITE; u1 holds JR_SALES and, redundantly, CRM_READ directly; u3 holds JR_SALES and CRM_WRITE
-- directly; u2 holds OLD_ACCESS of LEGACY (an application the identity store does not know) and
-- JR_LEGACY, which grants it. Each redundant direct link is discarded (RM_UPL_ASSIGNMENT_DISC, status 0).
-- Run again before each test: it first removes what it loads.
delete from RM_UPL_ASSIGNMENT_DISC;
delete from RM_UPL_ASSIGNMENT;
delete from RM_UPL_ENTITLEMENT_HIER;
delete from RM_UPL_ENTITLEMENT;
delete from RM_UPL_APPLICATION where ID > 1;
delete from RM_UPL_PERSON;
delete from RM_UPL_ORG_UNIT_HIER;
delete from RM_UPL_ORG_UNIT where ID > 1;
-- org units: Sales (2) and Sales EU (3) under it, IT (4)
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (2, 'OU_SALES', 'Sales', 1);
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (3, 'OU_SALES_EU', 'Sales EU', 2);
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (4, 'OU_IT', 'IT', 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE) values (1, 1, 0), (2, 2, 0), (3, 3, 0), (4, 4, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE) values (1, 2, 1), (1, 3, 2), (2, 3, 1), (1, 4, 1);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ORG_UNIT, ID_AGC) values (1, 'u1', 'Ann', 'Ames', 3, 1);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ORG_UNIT, ID_AGC) values (2, 'u2', 'Bob', 'Burns', 4, 2);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ORG_UNIT, ID_AGC) values (3, 'u3', 'Cid', 'Cole', 2, 3);
insert into RM_UPL_APPLICATION (ID, NAME, ID_AGC) values (2, 'CRM', 10);
insert into RM_UPL_APPLICATION (ID, NAME) values (3, 'LEGACY');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ID_AGC) values (1, 'JR_SALES', 3, 1, 20);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ID_AGC) values (2, 'CRM_READ', 1, 2, 21);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ID_AGC) values (3, 'CRM_WRITE', 1, 2, 22);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION) values (4, 'OLD_ACCESS', 1, 3);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION) values (5, 'JR_LEGACY', 3, 1);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (1, 2), (1, 3), (5, 4);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT, INHERITED_FROM) values (1, 1, null), (1, 2, null), (1, 3, 'JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION');
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT, INHERITED_FROM) values (2, 5, null), (2, 4, null);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT, INHERITED_FROM) values (3, 1, null), (3, 3, null), (3, 2, 'JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION');
insert into RM_UPL_ASSIGNMENT_DISC (PERSON, ENTITLEMENT, INHERITED_FROM, EXPORT_STATUS) values (1, 2, 'JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION', 0);
insert into RM_UPL_ASSIGNMENT_DISC (PERSON, ENTITLEMENT, INHERITED_FROM, EXPORT_STATUS) values (3, 3, 'JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION', 0);
insert into RM_UPL_ASSIGNMENT_DISC (PERSON, ENTITLEMENT, INHERITED_FROM, EXPORT_STATUS) values (2, 4, 'JR_LEGACY|JOB_ROLE|JOB_ROLE_APPLICATION', 0);
